/*
 * When playback ends, stops AlbumVisualizerCircle's trackLoader recording if trackLoader is set
 * and still recording. Unlike VisualizerCancelListener, it leaves renderController alone.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;
import com.cytatec.musicviewer.ui.AlbumVisualizerCircle;

public final class VisualizerStopListener implements MediaController.EndListener
{
    public final AlbumVisualizerCircle visualizer;
    
    @Override
    public final void onEnded() {
        final AlbumVisualizerCircle visualizer = this.visualizer;
        final VisualizerPlayer trackLoader = visualizer.trackLoader;
        if (trackLoader != null && trackLoader.isRecording()) {
            visualizer.trackLoader.stopRecording();
        }
    }
    
    public VisualizerStopListener(final AlbumVisualizerCircle visualizer) {
        this.visualizer = visualizer;
    }
}
