/*
 * Feeds each AudioCapture from the MediaController to the recorder panel's visualizer, with the
 * PodcastFragment's current paintRenderer. setAudio is called again on every delivery.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.audio.capture.AudioCapture;
import com.cytatec.musicviewer.ui.PodcastFragment;

public final class PodcastFragmentDataListener implements MediaController.DataListener
{
    public final PodcastFragment fragment;
    
    @Override
    public final void onAudioReady(final AudioCapture audioCapture) {
        final PodcastFragment fragment = this.fragment;
        fragment.viewBinding.recorderPanel.visualizer.setAudio(audioCapture, fragment.paintRenderer);
    }
    
    public PodcastFragmentDataListener(final PodcastFragment podcastFragment) {
        this.fragment = podcastFragment;
    }
}
