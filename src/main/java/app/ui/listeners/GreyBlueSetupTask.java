/*
 * Binds a PreviewRenderer over glLayout to the queue panel's texture view and stores the returned
 * pipeline in renderSettings. It then picks the VisualizerPlayer out of that pipeline's base
 * filters as renderPreset; an ExportPlayer also gets a render callback and a 1920x1080 output
 * size.
 */
package app.ui.listeners;

import app.music.visualizer.render.RenderSetup;
import app.gpu.filter.BaseGlFilter;
import app.render.preview.PreviewRenderer;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.ui.GreyBlueFragment;

public class GreyBlueSetupTask implements Runnable {
    public final GreyBlueFragment fragment;

    public GreyBlueSetupTask(GreyBlueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        GLLinearLayout layout = this.fragment.glLayout;
        int mode = RenderSetup.mode;
        PreviewRenderer renderer = new PreviewRenderer(layout);
        renderer.name = "sample";
        // isReady makes bindView add an ExportPlayer named "sample".
        renderer.isReady = true;
        renderer.isActive = false;
        this.fragment.renderSettings = renderer.bindView(this.fragment.viewBinding.queuePanel.textureView);
        // Needs bindView to have returned a pipeline; with several VisualizerPlayers, the last one
        // found stays in renderPreset.
        for(BaseGlFilter filter : this.fragment.renderSettings.baseFilters){
            if (filter instanceof VisualizerPlayer){
                this.fragment.renderPreset = (VisualizerPlayer) filter;
                if (this.fragment.renderPreset instanceof ExportPlayer){
                    ExportPlayer exportPlayer = (ExportPlayer) this.fragment.renderPreset;
                    exportPlayer.renderCallback = new GreyBlueRenderTaskStarter(this.fragment);
                    exportPlayer.outputWidth = 1920;
                    exportPlayer.outputHeight = 1080;
                }
            }
        }
    }
}
