/*
 * Runnable that builds a PreviewRenderer over the visualiser's renderLayout, binds it to the
 * footer panel's texture view, and keeps the result in visualiser.glHost. It then scans that
 * host's filters. Each VisualizerPlayer found overwrites visualiser.videoEncoder, so the last one
 * wins, and any that is also an ExportPlayer gets an AlbumVisualiserRenderCallback and a 1920×1080
 * output size. renderLayout and binding must already be set when run is called.
 */
package app.ui.listeners;

import app.music.visualizer.render.RenderSetup;
import app.gpu.filter.BaseGlFilter;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import app.render.preview.PreviewRenderer;
import com.cytatec.musicviewer.ui.AlbumVisualiser;

public class AlbumVisualiserSetupTask implements Runnable
{
    public final AlbumVisualiser visualiser;
    
    @Override
    public void run() {
        final AlbumVisualiser visualiser = this.visualiser;
        final int flag_NONE = RenderSetup.mode;
        final PreviewRenderer preview = new PreviewRenderer(visualiser.renderLayout);
        preview.name = "sample";
        preview.isReady = true;
        preview.isActive = false;
        visualiser.glHost = preview.bindView(visualiser.binding.footerPanel.textureView);
        for (final BaseGlFilter baseGlFilter : visualiser.glHost.baseFilters) {
            if (baseGlFilter instanceof VisualizerPlayer) {
                visualiser.videoEncoder = (VisualizerPlayer)baseGlFilter;
                // Players that are not ExportPlayer are still stored above, but they get no
                // callback or output size.
                if (!(baseGlFilter instanceof ExportPlayer)) {
                    continue;
                }
                final ExportPlayer exportPlayer = (ExportPlayer)baseGlFilter;
                exportPlayer.renderCallback = new AlbumVisualiserRenderCallback(this.visualiser);
                exportPlayer.outputWidth = 1920;
                exportPlayer.outputHeight = 1080;
            }
        }
    }
    
    public AlbumVisualiserSetupTask(final AlbumVisualiser visualiser) {
        this.visualiser = visualiser;
    }
}
