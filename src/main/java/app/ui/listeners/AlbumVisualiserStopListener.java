/*
 * On playback end, stops the encoder only when it exists and is recording, so an idle or missing
 * encoder is left alone.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.ui.AlbumVisualiser;

public final class AlbumVisualiserStopListener implements MediaController.EndListener {

    public final AlbumVisualiser visualiser;

    public AlbumVisualiserStopListener(AlbumVisualiser visualiser) {
        this.visualiser = visualiser;
    }

    @Override
    public final void onEnded() {
        VisualizerPlayer encoder = visualiser.videoEncoder;

        if (encoder == null || !encoder.isRecording()) {
            return;
        }

        visualiser.videoEncoder.stopRecording();
    }
}
