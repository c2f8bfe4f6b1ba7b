/*
 * Used as the Cancel button of the rendering dialog built in VideoNameDialogListener. It stops
 * trackLoader if it is recording, then stops renderController if it is set. A null field or an
 * idle recorder is skipped, so neither missing part makes the click throw.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;
import com.cytatec.musicviewer.ui.AlbumVisualizerCircle;

public final class VisualizerCancelListener implements DialogInterface.OnClickListener
{
    public final AlbumVisualizerCircle visualizer;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final AlbumVisualizerCircle visualizer = this.visualizer;
        final VisualizerPlayer trackLoader = visualizer.trackLoader;
        if (trackLoader != null && trackLoader.isRecording()) {
            visualizer.trackLoader.stopRecording();
        }
        final MediaController renderController = visualizer.renderController;
        if (renderController != null) {
            renderController.stop();
        }
    }
    
    public VisualizerCancelListener(final AlbumVisualizerCircle visualizer) {
        this.visualizer = visualizer;
    }
}
