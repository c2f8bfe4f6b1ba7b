/*
 * Builds DarkAudioFragment's GL preview and wires its export hooks: a PreviewRenderer over
 * sceneLayout is bound to the extra panel's TextureView, and the result, stored as exporter,
 * supplies baseFilters. Each VisualizerPlayer among them becomes recorder, which
 * DarkAudioStopCallback later stops. ExportPlayer instances also get a DarkAudioRenderTaskStarter
 * and a fixed 1920 by 1080 output size.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.DarkAudioFragment;

import app.music.visualizer.render.RenderSetup;
import app.gpu.filter.BaseGlFilter;
import app.render.preview.PreviewRenderer;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;

import java.util.Objects;

public class DarkAudioSetupTask implements Runnable {
    public final DarkAudioFragment fragment;

    public DarkAudioSetupTask(DarkAudioFragment darkAudioFragment) {
        this.fragment = darkAudioFragment;
    }

    @Override
    public void run() {
        DarkAudioFragment darkAudioFragment = this.fragment;
        // The value read here is not used.
        int pipelineFlag = RenderSetup.mode;
        PreviewRenderer previewRenderer = new PreviewRenderer(darkAudioFragment.sceneLayout);
        previewRenderer.name = "sample";
        previewRenderer.isReady = true;
        previewRenderer.isActive = false;
        // exporter must be assigned before the loop, which reads its baseFilters back through the
        // fragment.
        darkAudioFragment.exporter = previewRenderer.bindView(this.fragment.binding.extraPanel.textureView);
        // If several VisualizerPlayer filters are present, each overwrites recorder, so the last
        // one in list order is kept; with none, recorder is left unchanged.
        for (BaseGlFilter next : this.fragment.exporter.baseFilters) {
            if (next instanceof VisualizerPlayer) {
                DarkAudioFragment darkAudioFragment2 = this.fragment;
                VisualizerPlayer visualizerPlayer = (VisualizerPlayer) next;
                darkAudioFragment2.recorder = visualizerPlayer;
                Objects.requireNonNull(darkAudioFragment2);
                if (visualizerPlayer instanceof ExportPlayer) {
                    ExportPlayer exportPlayer = (ExportPlayer) visualizerPlayer;
                    exportPlayer.renderCallback = new DarkAudioRenderTaskStarter(darkAudioFragment2);
                    exportPlayer.outputWidth = 1920;
                    exportPlayer.outputHeight = 1080;
                }
            }
        }
    }
}
