/*
 * Sets up the GL preview for AlbumVisualizerCircle and wires its recorder. run builds a
 * PreviewRenderer over sceneLayout, binds it to the footer panel's texture view and stores the
 * result as audioSource. It then scans that result's filters: a VisualizerPlayer becomes
 * trackLoader, and one that is also an ExportPlayer gets this fragment's render callback and a
 * fixed output size.
 */
package app.ui.listeners;

import app.music.visualizer.render.RenderSetup;
import app.gpu.filter.BaseGlFilter;
import app.render.preview.PreviewRenderer;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import com.cytatec.musicviewer.ui.AlbumVisualizerCircle;

import java.util.Objects;

public class AlbumVisualizerCircleTask implements Runnable {
  public final AlbumVisualizerCircle visualizer;

  @Override
  public void run() {
    int flag = RenderSetup.mode;
    PreviewRenderer builder = new PreviewRenderer(visualizer.sceneLayout);
    builder.name = "sample";
    builder.isReady = true;
    builder.isActive = false;
    visualizer.audioSource = builder.bindView(visualizer.binding.footerPanel.textureView);
    // If several filters match, the last VisualizerPlayer wins; if none match, trackLoader keeps
    // its earlier value.
    for (BaseGlFilter filter : visualizer.audioSource.baseFilters) {
      if (filter instanceof VisualizerPlayer) {
        visualizer.trackLoader = (VisualizerPlayer) filter;
        Objects.requireNonNull(visualizer);
        if (filter instanceof ExportPlayer) {
          ExportPlayer vrender = (ExportPlayer) filter;
          vrender.renderCallback = new AlbumVisualizerCircleRenderCallback(visualizer);
          // Exports render at a fixed 1920 by 1080 frame, a 16:9 ratio.
          vrender.outputWidth = 1920;
          vrender.outputHeight = 1080;
        }
      }
    }
  }

  public AlbumVisualizerCircleTask(AlbumVisualizerCircle visualizer) {
    this.visualizer = visualizer;
  }
}
