/*
 * Forwards each AudioCapture that the MediaController delivers to the footer panel's visualizer,
 * paired with the fragment's strokeRenderer.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.audio.capture.AudioCapture;
import com.cytatec.musicviewer.ui.AlbumVisualizerCircle;

public final class AlbumVisualizerDataListener implements MediaController.DataListener
{
    public final AlbumVisualizerCircle visualizer;
    
    @Override
    public final void onAudioReady(final AudioCapture audioCapture) {
        final AlbumVisualizerCircle visualizer = this.visualizer;
        // strokeRenderer is read on every call, so a renderer replaced later is used from the next
        // delivery on.
        visualizer.binding.footerPanel.visualizer.setAudio(audioCapture, visualizer.strokeRenderer);
    }
    
    public AlbumVisualizerDataListener(final AlbumVisualizerCircle visualizer) {
        this.visualizer = visualizer;
    }
}
