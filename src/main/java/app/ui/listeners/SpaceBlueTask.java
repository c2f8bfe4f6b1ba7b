/*
 * Builds SpaceBlue's GL preview from sceneLayout, binds it to the playlist panel's texture view
 * and keeps the result in sceneRecorder. Among its filters, each VisualizerPlayer is stored as
 * spaceBlue.renderer. One that is also an ExportPlayer gets a SpaceBlueListener render callback
 * and a fixed 1920 by 1080 export size.
 */
package app.ui.listeners;

import app.gpu.filter.BaseGlFilter;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import app.render.preview.PreviewRenderer;
import app.music.visualizer.render.RenderSetup;
import com.cytatec.musicviewer.ui.SpaceBlue;

import java.util.Objects;

public class SpaceBlueTask implements Runnable {
  public final SpaceBlue spaceBlue;

  @Override
  public void run() {
    int flag = RenderSetup.mode;
    PreviewRenderer builder = new PreviewRenderer(spaceBlue.sceneLayout);
    builder.name = "sample";
    builder.isReady = true;
    builder.isActive = false;
    spaceBlue.sceneRecorder = builder.bindView(spaceBlue.binding.playlistPanel.textureView);
    for (BaseGlFilter filter : spaceBlue.sceneRecorder.baseFilters) {
      // If more than one filter matches, the last one is kept; with none, renderer is left
      // unchanged.
      if (filter instanceof VisualizerPlayer) {
        spaceBlue.renderer = (VisualizerPlayer) filter;
        Objects.requireNonNull(spaceBlue);
        if (filter instanceof ExportPlayer) {
          ExportPlayer vrender = (ExportPlayer) filter;
          vrender.renderCallback = new SpaceBlueListener(spaceBlue);
          vrender.outputWidth = 1920;
          vrender.outputHeight = 1080;
        }
      }
    }
  }

  public SpaceBlueTask(SpaceBlue spaceBlue) {
    this.spaceBlue = spaceBlue;
  }
}
