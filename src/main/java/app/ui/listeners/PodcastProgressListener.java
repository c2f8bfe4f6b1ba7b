/*
 * Shows MediaController's progress text on the PodcastFragment recorder panel's labelOne. Both the
 * long and the int progress values are ignored, so no bar is updated here.
 */
package app.ui.listeners;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.PodcastFragment;

public final class PodcastProgressListener implements MediaController.PlaybackProgressListener
{
    public final PodcastFragment fragment;
    
    @Override
    public final void onProgress(final long n, final String text, final int n2) {
        this.fragment.viewBinding.recorderPanel.labelOne.setText(text);
    }
    
    public PodcastProgressListener(final PodcastFragment fragment) {
        this.fragment = fragment;
    }
}
