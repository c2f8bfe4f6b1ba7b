/*
 * When MediaController playback ends, stops the DiscFragment's recorder if it exists and is still
 * recording. If there is no recorder, or it has already stopped, nothing happens.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;
import com.cytatec.musicviewer.ui.DiscFragment;

public final class DiscFragmentStopListener implements MediaController.EndListener
{
    public final DiscFragment fragment;
    
    @Override
    public final void onEnded() {
        final DiscFragment fragment = this.fragment;
        final VisualizerPlayer recorder = fragment.recorder;
        if (recorder != null && recorder.isRecording()) {
            fragment.recorder.stopRecording();
        }
    }
    
    public DiscFragmentStopListener(final DiscFragment discFragment) {
        this.fragment = discFragment;
    }
}
