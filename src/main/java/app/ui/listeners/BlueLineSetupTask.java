package app.ui.listeners;

import com.cytatec.musicviewer.ui.BlueLine;
import app.gpu.filter.BaseGlFilter;
import app.render.RenderConfig;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import app.render.preview.PreviewRenderer;

/**
 * Builds the preview renderer and binds the fragment's audio source and track loader to it.
 */
public class BlueLineSetupTask implements Runnable {
    public final BlueLine line;

    public BlueLineSetupTask(BlueLine line) {
        this.line = line;
    }

    @Override
    public void run() {
        // value unused; the read only loads RenderConfig
        int renderMode = RenderConfig.mode;
        PreviewRenderer renderer = new PreviewRenderer(line.sceneLayout);
        renderer.sourceName = "sample";
        renderer.enabled = true;
        renderer.debug = false;
        line.audioSource = renderer.bindView(line.binding.content.previewFrame);
        // If several filters are VisualizerPlayer, the last one becomes trackLoader.
        for (BaseGlFilter filter : line.audioSource.filters) {
            if (filter instanceof VisualizerPlayer) {
                VisualizerPlayer player = (VisualizerPlayer) filter;
                line.trackLoader = player;
                // Only an ExportPlayer gets the record listener and the fixed 1920x1080 output
                // size.
                if (player instanceof ExportPlayer) {
                    ExportPlayer exportPlayer = (ExportPlayer) player;
                    exportPlayer.listener = new BlueLineRecordListener(line);
                    exportPlayer.videoWidth = 1920;
                    exportPlayer.videoHeight = 1080;
                }
            }
        }

    }
}
