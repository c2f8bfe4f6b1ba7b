/*
 * Cancel button of SpaceBlue's render dialog: it stops renderer if it is recording, then stops
 * mediaController.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.SpaceBlue;

public final class SpaceBlueStopClickListener implements DialogInterface.OnClickListener {
    public final SpaceBlue fragment;

    public SpaceBlueStopClickListener(SpaceBlue spaceBlue) {
        this.fragment = spaceBlue;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SpaceBlue spaceBlue = this.fragment;
        // The two checks are independent, so a null renderer still lets playback stop; unlike
        // SpaceBlueStopCallback, this also halts the controller.
        if (spaceBlue.renderer != null && spaceBlue.renderer.isRecording()) {
            spaceBlue.renderer.stopRecording();
        }
        if (spaceBlue.mediaController != null) {
            spaceBlue.mediaController.stop();
        }
    }
}
