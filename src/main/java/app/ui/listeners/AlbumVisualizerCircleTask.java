package app.ui.listeners;

import app.gpu.GpuPipeline;
import app.gpu.filter.BaseGlFilter;
import app.gpu.preview.RendererBuilder;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import com.cytatec.musicviewer.ui.AlbumVisualizerCircle;

import java.util.Objects;

/**
 * Builds the GL preview inside sceneLayout and keeps the filter that records the visualizer as
 * trackLoader.
 */
public class AlbumVisualizerCircleTask implements Runnable {
  public final AlbumVisualizerCircle visualizer;

  @Override
  public void run() {
    int flag = GpuPipeline.FLAG_NONE;
    RendererBuilder builder = new RendererBuilder(visualizer.sceneLayout);
    builder.label = "sample";
    builder.continuous = true;
    builder.flipped = false;
    visualizer.audioSource = builder.bindView(visualizer.binding.visualizerLayout.visualizerView);
    // If several filters are a VisualizerPlayer, the last one becomes trackLoader. Only an
    // ExportPlayer also gets the render callback and a fixed 1920x1080 output.
    for (BaseGlFilter filter : visualizer.audioSource.filters) {
      if (filter instanceof VisualizerPlayer) {
        visualizer.trackLoader = (VisualizerPlayer) filter;
        AlbumVisualizerCircle fnull = visualizer;
        Objects.requireNonNull(fnull);
        if (filter instanceof ExportPlayer) {
          ExportPlayer vrender = (ExportPlayer) filter;
          vrender.callback = new AlbumVisualizerCircleRenderCallback(fnull);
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
