/*
 * When playback ends, stops BlueLine's recorder if one exists and is recording, so a render
 * started from the name dialog finishes together with the track.
 */
package app.ui.listeners;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.BlueLine;

public final class BlueLineStopCallback implements MediaController.EndListener {
  public final BlueLine blueLine;

  @Override
  public final void onEnded() {
    if (blueLine.trackLoader != null && blueLine.trackLoader.isRecording()) {
      blueLine.trackLoader.stopRecording();
    }
  }

  public BlueLineStopCallback(BlueLine blueLine) {
    this.blueLine = blueLine;
  }
}
