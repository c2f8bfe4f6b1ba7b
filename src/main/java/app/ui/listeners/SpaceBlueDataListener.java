/*
 * Forwards each audio capture to the playlist panel's visualizer with the fragment's strokeStyle,
 * read at call time.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.audio.capture.AudioCapture;

import com.cytatec.musicviewer.ui.SpaceBlue;

public final class SpaceBlueDataListener implements MediaController.DataListener {

    public final SpaceBlue fragment;

    public SpaceBlueDataListener(SpaceBlue fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAudioReady(AudioCapture capture) {
        fragment.binding.playlistPanel.visualizer.setAudio(capture, fragment.strokeStyle);
    }
}
