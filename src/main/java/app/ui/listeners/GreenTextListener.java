/*
 * Shows the text from each playback progress callback in the now-playing panel's title view. The
 * duration and seek values are ignored.
 */
package app.ui.listeners;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.GreenDarkFragment;

public final class GreenTextListener implements MediaController.PlaybackProgressListener {

    public final GreenDarkFragment fragment;

    public GreenTextListener(GreenDarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(long processedDuration, String text, int seekProgress) {
        fragment.binding.nowPlayingPanel.titleText.setText(text);
    }
}
