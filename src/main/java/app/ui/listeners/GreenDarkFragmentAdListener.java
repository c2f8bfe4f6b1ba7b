/*
 * Implements the c_2 callback for GreenDarkFragment; the constructor stores nothing and a ignores
 * its argument.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.GreenDarkFragment;

public class GreenDarkFragmentAdListener implements c.g.b.b.a.v.c_2 {
  public GreenDarkFragmentAdListener(GreenDarkFragment fragment) {

  }

  @Override
  public void a(c.g.b.b.a.v.b rewardedAd) {

  }
}
