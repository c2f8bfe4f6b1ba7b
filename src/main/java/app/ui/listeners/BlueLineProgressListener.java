/*
 * Mirrors playback progress onto BlueLine's progress panel by putting the formatted audioTime into
 * titleText and the integer progress into the progress bar.
 */
package app.ui.listeners;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.BlueLine;

public final class BlueLineProgressListener implements MediaController.PlaybackProgressListener {
  public final BlueLine blueLine;

  @Override
  public final void onProgress(long duration, String audioTime, int progress) {
    blueLine.binding.progressPanel.titleText.setText(audioTime);
    blueLine.binding.progressPanel.progressBar.setProgress(progress);
  }

  public BlueLineProgressListener(BlueLine blueLine) {
    this.blueLine = blueLine;
  }
}
