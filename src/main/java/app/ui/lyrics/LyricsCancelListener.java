/*
 * Handles the lyrics render dialog's Cancel button by stopping an active recording on overlayModel
 * and then stopping audioController, each only when set.
 */
package app.ui.lyrics;

import android.content.DialogInterface;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.ui.lyrics.LyricsFragment;

public final class LyricsCancelListener implements DialogInterface.OnClickListener {
    public final LyricsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LyricsFragment fragment = this.fragment;
        VisualizerPlayer player = fragment.overlayModel;
        if(player != null && player.isRecording()) {
            fragment.overlayModel.stopRecording();
        }

        MediaController controller = fragment.audioController;
        // The controller is checked on its own, so playback still stops when no player was found.
        if(controller != null) {
            controller.stop();
        }
    }

    public LyricsCancelListener(LyricsFragment fragment) {
        this.fragment = fragment;
    }
}
