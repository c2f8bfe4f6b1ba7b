/*
 * Cancel button of the GreyBlueFragment render dialog: it stops renderPreset if it is recording,
 * then stops previewController.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.GreyBlueFragment;

public final class GreyBlueStopClickListener implements DialogInterface.OnClickListener {
    public final GreyBlueFragment fragment;

    public GreyBlueStopClickListener(GreyBlueFragment greyBlueFragment) {
        this.fragment = greyBlueFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GreyBlueFragment greyBlueFragment = this.fragment;
        // Both fields are null-checked separately, so if one is missing the other can still be
        // stopped.
        if (greyBlueFragment.renderPreset != null && greyBlueFragment.renderPreset.isRecording()) {
            greyBlueFragment.renderPreset.stopRecording();
        }
        if (greyBlueFragment.previewController != null) {
            greyBlueFragment.previewController.stop();
        }
    }
}
