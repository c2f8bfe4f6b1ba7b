/*
 * Prepares GreenDarkFragment's GL preview. A PreviewRenderer over glContainer, named sample,
 * marked ready and inactive, is bound to the now-playing panel's texture view and stored in
 * previewHelper. Each VisualizerPlayer among its filters is saved as filterHelper, and an
 * ExportPlayer also receives a GreenDarkStartListener as its render callback plus a fixed 1920 by
 * 1080 output.
 */
package app.ui.listeners;

import app.music.visualizer.render.RenderSetup;
import app.gpu.filter.BaseGlFilter;
import app.render.preview.PreviewRenderer;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import com.cytatec.musicviewer.ui.GreenDarkFragment;

import java.util.Objects;

public class GreenDarkFragmentTask implements Runnable {
  public final GreenDarkFragment fragment;

  @Override
  public void run() {
    int flag = RenderSetup.mode;
    PreviewRenderer builder = new PreviewRenderer(fragment.glContainer);
    builder.name = "sample";
    builder.isReady = true;
    builder.isActive = false;
    fragment.previewHelper = builder.bindView(fragment.binding.nowPlayingPanel.textureView);
    for (BaseGlFilter filter : fragment.previewHelper.baseFilters) {
      if (filter instanceof VisualizerPlayer) {
        // Later matches overwrite earlier ones, so the last VisualizerPlayer in the list is kept.
        fragment.filterHelper = (VisualizerPlayer) filter;
        Objects.requireNonNull(fragment);
        if (filter instanceof ExportPlayer) {
          ExportPlayer vrender = (ExportPlayer) filter;
          vrender.renderCallback = new GreenDarkStartListener(fragment);
          vrender.outputWidth = 1920;
          vrender.outputHeight = 1080;
        }
      }
    }
  }

  public GreenDarkFragmentTask(GreenDarkFragment fragment) {
    this.fragment = fragment;
  }

}
