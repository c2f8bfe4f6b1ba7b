package app.ui.lyrics;

import app.render.GlSettings;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import app.gpu.filter.BaseGlFilter;
import app.render.preview.PreviewRenderer;

import com.cytatec.musicviewer.ui.lyrics.LyricsFragment;

import java.util.Objects;

/**
 * Binds a preview-only renderer to the GL surface and stores its VisualizerPlayer filter as
 * overlayModel.
 */
public class LyricsSetupRunnable implements Runnable{

    public final LyricsFragment fragment;

    public LyricsSetupRunnable(LyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int glMode = GlSettings.mode;
        PreviewRenderer renderer = new PreviewRenderer(this.fragment.sceneView);
        renderer.enablePreview = true;
        renderer.enableRecording = false;
        renderer.name = "sample";
        this.fragment.overlayView = renderer.bindView(this.fragment.binding.content.glSurface);
        // If several filters are VisualizerPlayers, the last one wins; an ExportPlayer also gets
        // the render callback and the canvas size.
        for (BaseGlFilter filter : this.fragment.overlayView.filters) {
            if(filter instanceof VisualizerPlayer) {
                this.fragment.overlayModel = (VisualizerPlayer)filter;
                if(Objects.requireNonNull(this.fragment) != null) {
                    if(this.fragment.overlayModel instanceof ExportPlayer) {
                        ExportPlayer exportPlayer = (ExportPlayer)this.fragment.overlayModel ;
                        exportPlayer.renderCallback = new LyricsRenderCallback(this.fragment);
                        exportPlayer.videoWidth = this.fragment.canvasWidth;
                        exportPlayer.videoHeight = this.fragment.canvasHeight;
                    }
                }

            }
        }
    }
}
