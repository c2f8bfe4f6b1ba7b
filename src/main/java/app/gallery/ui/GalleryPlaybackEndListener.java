/*
 * Stops the gallery recording when playback reports its end, and does nothing if no player was
 * found or it is not recording.
 */
package app.gallery.ui;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.ui.gallery.GalleryFragment;

public final class GalleryPlaybackEndListener implements MediaController.EndListener {
    public final GalleryFragment fragment;

    @Override
    public final void onEnded() {
        GalleryFragment fragment = this.fragment;
        VisualizerPlayer player = fragment.visualizerPlayer;
        // The isRecording check means stopRecording is only called on a player that is recording.
        if(player != null && player.isRecording()) {
            fragment.visualizerPlayer.stopRecording();
        }
    }

    public GalleryPlaybackEndListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }
}
