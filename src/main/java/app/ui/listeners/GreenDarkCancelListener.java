/*
 * Cancel handler: stops an active recording, then pauses playback. Each step is null-checked on
 * its own, so playback still pauses without a helper.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.ui.GreenDarkFragment;

public final class GreenDarkCancelListener implements DialogInterface.OnClickListener {

    public final GreenDarkFragment fragment;

    public GreenDarkCancelListener(GreenDarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VisualizerPlayer helper = fragment.filterHelper;
        if (helper != null && helper.isRecording()) {
            fragment.filterHelper.stopRecording();
        }
        MediaController player = fragment.playerController;
        if (player != null) {
            player.pause();
        }
    }
}
