/*
 * Cancel handler for a DarkAudioFragment render. It stops the recorder only when one exists and is
 * recording, then stops the media controller when one exists.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.DarkAudioFragment;

public final class DarkAudioCancelListener implements DialogInterface.OnClickListener {

    public final DarkAudioFragment fragment;

    public DarkAudioCancelListener(DarkAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (fragment.recorder != null && fragment.recorder.isRecording()) {
            fragment.recorder.stopRecording();
        }
        // This check is separate from the recorder check, so playback stops even when nothing was
        // being recorded.
        if (fragment.mediaController != null) {
            fragment.mediaController.stop();
        }
    }
}
