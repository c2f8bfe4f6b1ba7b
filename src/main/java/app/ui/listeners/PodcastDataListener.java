/*
 * Forwards each audio capture to the circular panel's visualizer with the fragment's strokeStyle,
 * read at call time so a changed style applies on the next callback.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.audio.capture.AudioCapture;

import com.cytatec.musicviewer.ui.PodcastFragmentPink;

public final class PodcastDataListener implements MediaController.DataListener {

    public final PodcastFragmentPink fragment;

    public PodcastDataListener(PodcastFragmentPink fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAudioReady(AudioCapture capture) {
        fragment.binding.circularRecorderPanel.visualizer.setAudio(capture, fragment.strokeStyle);
    }
}
