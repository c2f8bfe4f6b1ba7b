/*
 * Hands the AudioCapture that MediaController delivers once audio is ready to AlbumVisualiser's
 * footer visualizer, paired with the fragment's visualRenderer.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.AlbumVisualiser;

import app.animate.MediaController;
import app.audio.capture.AudioCapture;

public final class AlbumVisualiserVisualizerListener implements MediaController.DataListener {
    public final AlbumVisualiser fragment;

    public AlbumVisualiserVisualizerListener(AlbumVisualiser albumVisualiser) {
        this.fragment = albumVisualiser;
    }

    @Override
    public final void onAudioReady(AudioCapture audioCapture) {
        AlbumVisualiser albumVisualiser = this.fragment;
        // visualRenderer is read when the callback fires, not at construction.
        albumVisualiser.binding.footerPanel.visualizer.setAudio(audioCapture, albumVisualiser.visualRenderer);
    }
}
