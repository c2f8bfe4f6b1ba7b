package app.gallery.ui;

import app.render.GlSettings;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import app.gpu.filter.BaseGlFilter;
import app.render.preview.PreviewRenderer;

import com.cytatec.musicviewer.ui.gallery.GalleryFragment;

import java.util.Objects;

/**
 * Binds a preview-only renderer to the GL surface and stores its VisualizerPlayer filter as
 * imageHolder.
 */
public class GallerySetupRunnable implements Runnable {

    public final GalleryFragment fragment;

    public GallerySetupRunnable(GalleryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        int glMode = GlSettings.mode;
        PreviewRenderer renderer = new PreviewRenderer(this.fragment.visualizerLayout);
        renderer.enablePreview = true;
        renderer.enableRecording = false;
        renderer.name = "sample";
        this.fragment.renderConfig = renderer.bindView(this.fragment.binding.content.glSurface);
        // If several filters are VisualizerPlayers, the last one wins; an ExportPlayer always gets
        // a fixed 1920x1080 output size.
        for (BaseGlFilter filter : this.fragment.renderConfig.filters) {
            if(filter instanceof VisualizerPlayer) {
                this.fragment.imageHolder = (VisualizerPlayer)filter;
                if (Objects.requireNonNull(this.fragment) != null) {
                    if (this.fragment.imageHolder instanceof ExportPlayer) {
                        ExportPlayer exportPlayer = (ExportPlayer) this.fragment.imageHolder;
                        exportPlayer.renderCallback = new GalleryRenderCallback(this.fragment);
                        exportPlayer.videoWidth = 1920;
                        exportPlayer.videoHeight = 1080;
                    }
                }
            }
        }
    }
}
