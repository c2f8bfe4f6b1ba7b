/*
 * Implements the c_2 callback for AlbumVisualizerCircle; neither the constructor nor the callback
 * a keeps or uses its argument.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.AlbumVisualizerCircle;

public class AlbumVisualizerCircleAdListener implements c.g.b.b.a.v.c_2 {
  public AlbumVisualizerCircleAdListener(AlbumVisualizerCircle fragment) {
  }

  @Override
  public void a(c.g.b.b.a.v.b rewardedAd) {

  }
}
