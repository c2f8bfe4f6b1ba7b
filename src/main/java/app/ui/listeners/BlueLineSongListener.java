/*
 * Passes each AudioCapture delivered by the MediaController to the visualizer view in the progress
 * panel, along with blueLine.strokeRenderer.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.audio.capture.AudioCapture;
import com.cytatec.musicviewer.ui.BlueLine;

public final class BlueLineSongListener implements MediaController.DataListener {
  public final BlueLine blueLine;

  @Override
  public final void onAudioReady(AudioCapture info) {
    blueLine.binding.progressPanel.visualizer.setAudio(info, blueLine.strokeRenderer);
  }

  public BlueLineSongListener(BlueLine blueLine) {
    this.blueLine = blueLine;
  }
}
