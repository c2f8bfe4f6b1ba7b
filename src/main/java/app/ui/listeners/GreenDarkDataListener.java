/*
 * Forwards each audio capture to the nowPlayingPanel visualizer with the fragment's renderEffect,
 * read at call time so a changed effect applies on the next callback.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.audio.capture.AudioCapture;

import com.cytatec.musicviewer.ui.GreenDarkFragment;

public final class GreenDarkDataListener implements MediaController.DataListener {

    public final GreenDarkFragment fragment;

    public GreenDarkDataListener(GreenDarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAudioReady(AudioCapture capture) {
        fragment.binding.nowPlayingPanel.visualizer.setAudio(capture, fragment.renderEffect);
    }
}
