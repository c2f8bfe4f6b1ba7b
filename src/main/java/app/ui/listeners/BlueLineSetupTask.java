/*
 * Builds a PreviewRenderer over the BlueLine's sceneLayout, binds it to the progress panel's
 * texture view and stores the returned source on the line. It then scans that source's filters to
 * choose the player the line will use. An ExportPlayer is also set to report back through
 * BlueLineStartListener and to render at a fixed size.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.BlueLine;
import app.gpu.filter.BaseGlFilter;
import app.music.visualizer.render.RenderSetup;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import app.render.preview.PreviewRenderer;

public class BlueLineSetupTask implements Runnable {
    public final BlueLine line;

    public BlueLineSetupTask(BlueLine line) {
        this.line = line;
    }

    @Override
    public void run() {
        // value unused; the read only loads RenderSetup
        int renderMode = RenderSetup.mode;
        PreviewRenderer renderer = new PreviewRenderer(line.sceneLayout);
        renderer.name = "sample";
        renderer.isReady = true;
        renderer.isActive = false;
        // The result replaces line.audioSource, and the loop below reads baseFilters from this new
        // value, so the loop must come after the bind.
        line.audioSource = renderer.bindView(line.binding.progressPanel.textureView);
        for (BaseGlFilter filter : line.audioSource.baseFilters) {
            if (filter instanceof VisualizerPlayer) {
                VisualizerPlayer player = (VisualizerPlayer) filter;
                // Each match overwrites trackLoader, so with several VisualizerPlayers the last
                // one in the list wins. With none, trackLoader keeps whatever it held before.
                line.trackLoader = player;
                if (player instanceof ExportPlayer) {
                    ExportPlayer exportPlayer = (ExportPlayer) player;
                    exportPlayer.renderCallback = new BlueLineStartListener(line);
                    // The export size is fixed at 1920 by 1080, a 16:9 frame.
                    exportPlayer.outputWidth = 1920;
                    exportPlayer.outputHeight = 1080;
                }
            }
        }

    }
}
