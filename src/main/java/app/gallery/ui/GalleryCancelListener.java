/*
 * Handles the render dialog's Cancel button by stopping an active recording and then stopping
 * playback, each only when its fragment field is set.
 */
package app.gallery.ui;

import android.content.DialogInterface;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.ui.gallery.GalleryFragment;

public final class GalleryCancelListener implements DialogInterface.OnClickListener {
    public final GalleryFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GalleryFragment fragment = this.fragment;
        VisualizerPlayer player = fragment.visualizerPlayer;
        // visualizerPlayer stays null unless the setup runnable found a VisualizerPlayer filter.
        if(player != null && player.isRecording()) {
            fragment.visualizerPlayer.stopRecording();
        }

        MediaController controller = fragment.visualizerController;
        // The controller is checked on its own, so playback still stops when no player was found.
        if(controller != null) {
            controller.stop();
        }
    }

    public GalleryCancelListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }
}
