/*
 * Implements the c_2 callback for SpaceBlue; neither the constructor nor a uses its argument.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.SpaceBlue;

public class SpaceBlueAdListener implements c.g.b.b.a.v.c_2 {
  public SpaceBlueAdListener(SpaceBlue fragment) {

  }

  @Override
  public void a(c.g.b.b.a.v.b rewardedAd) {

  }
}
