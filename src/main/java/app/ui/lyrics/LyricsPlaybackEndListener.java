/*
 * Stops the lyrics recording when playback reports its end, and does nothing if overlayModel is
 * unset or not recording.
 */
package app.ui.lyrics;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.ui.lyrics.LyricsFragment;

public final class LyricsPlaybackEndListener implements MediaController.EndListener {
    public final LyricsFragment fragment;

    @Override
    public final void onEnded() {
        LyricsFragment fragment = this.fragment;
        VisualizerPlayer player = fragment.overlayModel;
        // The isRecording check means stopRecording is only called on a player that is recording.
        if(player != null && player.isRecording()) {
            fragment.overlayModel.stopRecording();
        }

    }

    public LyricsPlaybackEndListener(LyricsFragment fragment) {
        this.fragment = fragment;
    }
}
