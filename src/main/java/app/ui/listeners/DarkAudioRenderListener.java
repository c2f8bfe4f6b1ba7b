/*
 * Passes each AudioCapture delivered by the MediaController to the fragment's visualizer, together
 * with the fragment's presetAdapter.
 */
package app.ui.listeners;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.DarkAudioFragment;
import app.audio.capture.AudioCapture;

public final class DarkAudioRenderListener implements MediaController.DataListener {

    public final DarkAudioFragment fragment;

    public DarkAudioRenderListener(DarkAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAudioReady(AudioCapture audioCapture) {
        // presetAdapter is read when each capture arrives, so a change to it applies from the next
        // capture on.
        fragment.binding.extraPanel.visualizer.setAudio(audioCapture, fragment.presetAdapter);
    }
}
