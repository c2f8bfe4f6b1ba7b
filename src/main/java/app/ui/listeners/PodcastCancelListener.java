/*
 * Cancel handler for a PodcastFragmentPink render. It stops the renderer only when one exists and
 * is recording, then stops the media controller when one exists.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.PodcastFragmentPink;

public final class PodcastCancelListener implements DialogInterface.OnClickListener {

    public final PodcastFragmentPink fragment;

    public PodcastCancelListener(PodcastFragmentPink fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (fragment.renderer != null && fragment.renderer.isRecording()) {
            fragment.renderer.stopRecording();
        }
        // This check is separate from the renderer check, so playback stops even when no recording
        // is running.
        if (fragment.mediaController != null) {
            fragment.mediaController.stop();
        }
    }
}
