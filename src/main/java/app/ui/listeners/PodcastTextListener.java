/*
 * Shows the text from each playback progress callback in the circular recorder panel's labelOne.
 * The duration and seek values are ignored.
 */
package app.ui.listeners;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.PodcastFragmentPink;

public final class PodcastTextListener implements MediaController.PlaybackProgressListener {

    public final PodcastFragmentPink fragment;

    public PodcastTextListener(PodcastFragmentPink fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(long processedDuration, String text, int seekProgress) {
        fragment.binding.circularRecorderPanel.labelOne.setText(text);
    }
}
