/*
 * Runnable that builds a PreviewRenderer over pinkFragment.sceneLayout, binds it to the circular
 * recorder panel's texture view, and stores the result in sceneRecorder. Each VisualizerPlayer
 * among its filters overwrites pinkFragment.renderer, so the last one wins. Players that are also
 * ExportPlayer get a PodcastFragmentPinkRenderCallback and a 1920×1080 output size. sceneLayout
 * and binding must exist before run.
 */
package app.ui.listeners;

import app.music.visualizer.render.RenderSetup;
import app.gpu.filter.BaseGlFilter;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import app.render.preview.PreviewRenderer;
import com.cytatec.musicviewer.ui.PodcastFragmentPink;

public class PodcastPinkSetupTask implements Runnable
{
    public final PodcastFragmentPink pinkFragment;
    
    @Override
    public void run() {
        final PodcastFragmentPink pinkFragment = this.pinkFragment;
        final int flag_NONE = RenderSetup.mode;
        final PreviewRenderer preview = new PreviewRenderer(pinkFragment.sceneLayout);
        preview.name = "sample";
        preview.isReady = true;
        preview.isActive = false;
        pinkFragment.sceneRecorder = preview.bindView(pinkFragment.binding.circularRecorderPanel.textureView);
        for (final BaseGlFilter baseGlFilter : pinkFragment.sceneRecorder.baseFilters) {
            if (baseGlFilter instanceof VisualizerPlayer) {
                pinkFragment.renderer = (VisualizerPlayer)baseGlFilter;
                // Non-export players are kept in renderer but get no callback or output size.
                if (!(baseGlFilter instanceof ExportPlayer)) {
                    continue;
                }
                final ExportPlayer exportPlayer = (ExportPlayer)baseGlFilter;
                exportPlayer.renderCallback = new PodcastFragmentPinkRenderCallback(this.pinkFragment);
                exportPlayer.outputWidth = 1920;
                exportPlayer.outputHeight = 1080;
            }
        }
    }
    
    public PodcastPinkSetupTask(final PodcastFragmentPink pinkFragment) {
        this.pinkFragment = pinkFragment;
    }
}
