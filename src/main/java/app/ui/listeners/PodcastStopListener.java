/*
 * On playback end, stops the fragment's renderer only when it exists and is recording, so an idle
 * or missing renderer is left alone.
 */
package app.ui.listeners;

import app.render.egl.VisualizerPlayer;
import app.animate.MediaController;

import com.cytatec.musicviewer.ui.PodcastFragmentPink;

public final class PodcastStopListener implements MediaController.EndListener {

    public final PodcastFragmentPink podcastFragment;

    public PodcastStopListener(PodcastFragmentPink podcastFragment) {
        this.podcastFragment = podcastFragment;
    }

    @Override
    public final void onEnded() {
        VisualizerPlayer renderer = podcastFragment.renderer;

        if (renderer != null && renderer.isRecording()) {
            podcastFragment.renderer.stopRecording();
        }
    }
}
