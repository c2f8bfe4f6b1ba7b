/*
 * End-of-playback hook for DarkAudioFragment that stops the recorder, closing a render that began
 * recording earlier.
 */
package app.ui.listeners;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.DarkAudioFragment;

public final class DarkAudioStopCallback implements MediaController.EndListener {
    public final DarkAudioFragment fragment;

    public DarkAudioStopCallback(DarkAudioFragment darkAudioFragment) {
        this.fragment = darkAudioFragment;
    }

    @Override
    public final void onEnded() {
        DarkAudioFragment darkAudioFragment = this.fragment;
        // With no recorder, or no recording in progress, a plain playback ending does nothing.
        if (darkAudioFragment.recorder != null && darkAudioFragment.recorder.isRecording()) {
            darkAudioFragment.recorder.stopRecording();
        }
    }
}
