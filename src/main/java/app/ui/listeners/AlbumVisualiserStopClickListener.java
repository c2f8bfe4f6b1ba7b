/*
 * Cancel action for an AlbumVisualiser render: it stops the encoder if it is recording, then stops
 * playback.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.AlbumVisualiser;

public final class AlbumVisualiserStopClickListener implements DialogInterface.OnClickListener {
    public final AlbumVisualiser fragment;

    public AlbumVisualiserStopClickListener(AlbumVisualiser albumVisualiser) {
        this.fragment = albumVisualiser;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlbumVisualiser albumVisualiser = this.fragment;
        // Each field is null-checked on its own, so a missing encoder still lets playback stop,
        // and stopRecording runs only while isRecording is true.
        if (albumVisualiser.videoEncoder != null && albumVisualiser.videoEncoder.isRecording()) {
            albumVisualiser.videoEncoder.stopRecording();
        }
        if (albumVisualiser.visualizerController != null) {
            albumVisualiser.visualizerController.stop();
        }
    }
}
