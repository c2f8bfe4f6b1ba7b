/*
 * Builds the preview renderer for the recorder panel's texture view and wires up the export chain.
 * The bound result's filters are scanned for a VisualizerPlayer, which becomes the fragment's
 * recorder. If that player is an ExportPlayer, its completion callback and output size are set as
 * well.
 */
package app.gallery.ui;

import app.music.visualizer.render.RenderSetup;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import app.gpu.filter.BaseGlFilter;
import app.render.preview.PreviewRenderer;

import com.cytatec.musicviewer.ui.gallery.GalleryFragment;

import java.util.Objects;

/**
 * Binds a preview-only renderer to the GL surface and stores its VisualizerPlayer filter as
 * visualizerPlayer.
 */
public class GallerySetupRunnable implements Runnable {

    public final GalleryFragment fragment;

    public GallerySetupRunnable(GalleryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        int glMode = RenderSetup.mode;
        PreviewRenderer renderer = new PreviewRenderer(this.fragment.visualizerLayout);
        renderer.isReady = true;
        renderer.isActive = false;
        renderer.name = "sample";
        this.fragment.audioSource = renderer.bindView(this.fragment.binding.recorderPanel.textureView);
        // Each matching filter overwrites visualizerPlayer, so with several matches the last one
        // wins; with none, the field keeps its prior value.
        for (BaseGlFilter filter : this.fragment.audioSource.baseFilters) {
            if(filter instanceof VisualizerPlayer) {
                this.fragment.visualizerPlayer = (VisualizerPlayer)filter;
                if (Objects.requireNonNull(this.fragment) != null) {
                    if (this.fragment.visualizerPlayer instanceof ExportPlayer) {
                        ExportPlayer exportPlayer = (ExportPlayer) this.fragment.visualizerPlayer;
                        exportPlayer.renderCallback = new GalleryRenderCallback(this.fragment);
                        // The export size is fixed at 1920 by 1080, whatever the size of the view.
                        exportPlayer.outputWidth = 1920;
                        exportPlayer.outputHeight = 1080;
                    }
                }
            }
        }
    }
}
