/*
 * Copies MediaController progress into SpaceBlue's playlist panel. The time text goes to titleText
 * and the int progress to progressBar; the long argument is ignored.
 */
package app.ui.listeners;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.SpaceBlue;

public final class SpaceBlueProgressListener implements MediaController.PlaybackProgressListener
{
    public final SpaceBlue spaceBlue;
    
    @Override
    public final void onProgress(final long n, final String text, final int progress) {
        final SpaceBlue spaceBlue = this.spaceBlue;
        spaceBlue.binding.playlistPanel.titleText.setText(text);
        spaceBlue.binding.playlistPanel.progressBar.setProgress(progress);
    }
    
    public SpaceBlueProgressListener(final SpaceBlue spaceBlue) {
        this.spaceBlue = spaceBlue;
    }
}
