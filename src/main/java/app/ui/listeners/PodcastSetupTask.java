/*
 * Builds PodcastFragment's GL preview and export wiring: a PreviewRenderer over glLayout is bound
 * to the recorder panel's TextureView and kept as renderSettings, whose baseFilters are then
 * scanned. Each VisualizerPlayer found is stored as renderPreset, and ExportPlayer instances also
 * get a PodcastRenderCallback and a 1920 by 1080 output size.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.PodcastFragment;

import app.music.visualizer.render.RenderSetup;
import app.gpu.filter.BaseGlFilter;
import app.render.preview.PreviewRenderer;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;

import java.util.Objects;

public class PodcastSetupTask implements Runnable {
    public final PodcastFragment fragment;

    public PodcastSetupTask(PodcastFragment podcastFragment) {
        this.fragment = podcastFragment;
    }

    @Override
    public void run() {
        PodcastFragment podcastFragment = this.fragment;
        // The value read here is not used.
        int pipelineFlag = RenderSetup.mode;
        PreviewRenderer previewRenderer = new PreviewRenderer(podcastFragment.glLayout);
        previewRenderer.name = "sample";
        previewRenderer.isReady = true;
        previewRenderer.isActive = false;
        // renderSettings must be set before the loop, which reads baseFilters back through the
        // fragment.
        podcastFragment.renderSettings = previewRenderer.bindView(this.fragment.viewBinding.recorderPanel.textureView);
        for (BaseGlFilter next : this.fragment.renderSettings.baseFilters) {
            if (next instanceof VisualizerPlayer) {
                PodcastFragment podcastFragment2 = this.fragment;
                VisualizerPlayer visualizerPlayer = (VisualizerPlayer) next;
                // With more than one VisualizerPlayer, the last in list order ends up in
                // renderPreset; with none, the field is untouched.
                podcastFragment2.renderPreset = visualizerPlayer;
                Objects.requireNonNull(podcastFragment2);
                if (visualizerPlayer instanceof ExportPlayer) {
                    ExportPlayer exportPlayer = (ExportPlayer) visualizerPlayer;
                    exportPlayer.renderCallback = new PodcastRenderCallback(podcastFragment2);
                    exportPlayer.outputWidth = 1920;
                    exportPlayer.outputHeight = 1080;
                }
            }
        }
    }
}
