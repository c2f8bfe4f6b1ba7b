package app.ui.listeners;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.BlueLine;

/**
 * Mirrors playback into the player UI. The progress value goes to setProgress unchanged, so it
 * must already fit the bar's range.
 */
public final class BlueLineProgressListener implements MediaController.PlaybackProgressListener {
  public final BlueLine blueLine;

  @Override
  public final void updateProgress(long duration, String audioTime, int progress) {
    BlueLine fnull = this.blueLine;
    fnull.binding.playerLayout.timeText.setText(audioTime);
    fnull.binding.playerLayout.progressBar.setProgress(progress);
  }

  public BlueLineProgressListener(BlueLine blueLine) {
    this.blueLine = blueLine;
  }
}
