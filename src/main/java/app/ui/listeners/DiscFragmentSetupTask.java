/*
 * Runnable that builds a PreviewRenderer over fragment.sceneLayout, binds it to the settings
 * panel's renderView, and stores the result in fragment.exporter. Each VisualizerPlayer among the
 * exporter's filters overwrites fragment.recorder, so the last one wins. Players that are also
 * ExportPlayer get a DiscFragmentRenderCallback and a 1920×1080 output size. sceneLayout and
 * binding must exist before run.
 */
package app.ui.listeners;

import app.music.visualizer.render.RenderSetup;
import app.gpu.filter.BaseGlFilter;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import app.render.preview.PreviewRenderer;
import com.cytatec.musicviewer.ui.DiscFragment;

public class DiscFragmentSetupTask implements Runnable
{
    public final DiscFragment fragment;
    
    @Override
    public void run() {
        final DiscFragment fragment = this.fragment;
        final int flag_NONE = RenderSetup.mode;
        final PreviewRenderer preview = new PreviewRenderer(fragment.sceneLayout);
        preview.name = "sample";
        preview.isReady = true;
        preview.isActive = false;
        // The loop below reads exporter.baseFilters straight away, so a null list would throw
        // there.
        fragment.exporter = preview.bindView(fragment.binding.settingsPanel.renderView);
        for (final BaseGlFilter baseGlFilter : fragment.exporter.baseFilters) {
            if (baseGlFilter instanceof VisualizerPlayer) {
                fragment.recorder = (VisualizerPlayer)baseGlFilter;
                if (!(baseGlFilter instanceof ExportPlayer)) {
                    continue;
                }
                final ExportPlayer exportPlayer = (ExportPlayer)baseGlFilter;
                exportPlayer.renderCallback = new DiscFragmentRenderCallback(this.fragment);
                exportPlayer.outputWidth = 1920;
                exportPlayer.outputHeight = 1080;
            }
        }
    }
    
    public DiscFragmentSetupTask(final DiscFragment fragment) {
        this.fragment = fragment;
    }
}
