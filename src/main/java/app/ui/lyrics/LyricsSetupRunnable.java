/*
 * Builds the preview renderer for the lyrics panel's texture view and stores the bound result as
 * overlayView. Its filters are scanned for a VisualizerPlayer, which becomes overlayModel. If that
 * player is an ExportPlayer, it gets LyricsRenderCallback and the fragment's canvas size.
 */
package app.ui.lyrics;

import app.music.visualizer.render.RenderSetup;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import app.gpu.filter.BaseGlFilter;
import app.render.preview.PreviewRenderer;

import com.cytatec.musicviewer.ui.lyrics.LyricsFragment;

import java.util.Objects;

public class LyricsSetupRunnable implements Runnable{

    public final LyricsFragment fragment;

    public LyricsSetupRunnable(LyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int glMode = RenderSetup.mode;
        PreviewRenderer renderer = new PreviewRenderer(this.fragment.sceneView);
        renderer.isReady = true;
        renderer.isActive = false;
        renderer.name = "sample";
        this.fragment.overlayView = renderer.bindView(this.fragment.binding.visualizerPanel.textureView);
        // Each matching filter overwrites overlayModel, so the last match wins; with none, the
        // field keeps its prior value.
        for (BaseGlFilter filter : this.fragment.overlayView.baseFilters) {
            if(filter instanceof VisualizerPlayer) {
                this.fragment.overlayModel = (VisualizerPlayer)filter;
                if(Objects.requireNonNull(this.fragment) != null) {
                    if(this.fragment.overlayModel instanceof ExportPlayer) {
                        ExportPlayer exportPlayer = (ExportPlayer)this.fragment.overlayModel ;
                        exportPlayer.renderCallback = new LyricsRenderCallback(this.fragment);
                        // The canvas size is read when run executes, so a later change to
                        // canvasWidth or canvasHeight does not reach the player.
                        exportPlayer.outputWidth = this.fragment.canvasWidth;
                        exportPlayer.outputHeight = this.fragment.canvasHeight;
                    }
                }

            }
        }
    }
}
