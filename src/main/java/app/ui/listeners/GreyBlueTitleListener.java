/*
 * Progress hook that writes MediaController's time text into labelOne of GreyBlueFragment's queue
 * panel; the position and progress arguments are ignored.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.GreyBlueFragment;

import app.animate.MediaController;

public final class GreyBlueTitleListener implements MediaController.PlaybackProgressListener {
    public final GreyBlueFragment fragment;

    public GreyBlueTitleListener(GreyBlueFragment greyBlueFragment) {
        this.fragment = greyBlueFragment;
    }

    @Override
    public final void onProgress(long positionMs, String timeText, int progress) {
        GreyBlueFragment greyBlueFragment = this.fragment;
        // Runs on every progress tick, replacing the previous text.
        greyBlueFragment.viewBinding.queuePanel.labelOne.setText(timeText);
    }
}
