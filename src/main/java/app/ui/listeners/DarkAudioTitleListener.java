/*
 * On each progress update shows the title in labelOne; position and duration are ignored.
 */
package app.ui.listeners;

import app.animate.MediaController;

import com.cytatec.musicviewer.ui.DarkAudioFragment;

public final class DarkAudioTitleListener implements MediaController.PlaybackProgressListener {

    public final DarkAudioFragment fragment;

    public DarkAudioTitleListener(DarkAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(long position, String title, int duration) {
        fragment.binding.extraPanel.labelOne.setText(title);
    }
}
