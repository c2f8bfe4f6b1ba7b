/*
 * Dialog button handler that aborts a DiscFragment render. It stops the fragment's recorder if one
 * exists and is recording, then stops mediaController if one is set. A missing or idle part is
 * simply skipped.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;
import com.cytatec.musicviewer.ui.DiscFragment;

public final class DiscFragmentCancelListener implements DialogInterface.OnClickListener
{
    public final DiscFragment fragment;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final DiscFragment fragment = this.fragment;
        final VisualizerPlayer recorder = fragment.recorder;
        // stopRecording is called only while isRecording is true, so a recorder that never started
        // is left alone.
        if (recorder != null && recorder.isRecording()) {
            fragment.recorder.stopRecording();
        }
        final MediaController mediaController = fragment.mediaController;
        if (mediaController != null) {
            mediaController.stop();
        }
    }
    
    public DiscFragmentCancelListener(final DiscFragment discFragment) {
        this.fragment = discFragment;
    }
}
