/*
 * Mirrors MediaController playback progress into the DiscFragment settings panel. The formatted
 * time text goes to timeText and the int progress to progressBar; the long argument is unused.
 */
package app.ui.listeners;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.DiscFragment;

public final class DiscFragmentProgressListener implements MediaController.PlaybackProgressListener
{
    public final DiscFragment fragment;
    
    @Override
    public final void onProgress(final long n, final String text, final int progress) {
        final DiscFragment fragment = this.fragment;
        fragment.binding.settingsPanel.timeText.setText(text);
        fragment.binding.settingsPanel.progressBar.setProgress(progress);
    }
    
    public DiscFragmentProgressListener(final DiscFragment discFragment) {
        this.fragment = discFragment;
    }
}
