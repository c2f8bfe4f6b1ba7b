/*
 * Backs the Cancel button of BlueLine's rendering dialog. It stops an active recording first and
 * then stops the render controller, skipping either step when its object is null or the recorder
 * is idle.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.BlueLine;

public final class BlueLineStopListener implements DialogInterface.OnClickListener {
  public final BlueLine blueLine;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (blueLine.trackLoader != null && blueLine.trackLoader.isRecording()) {
      blueLine.trackLoader.stopRecording();
    }
    if (blueLine.renderController != null) {
      blueLine.renderController.stop();
    }
  }

  public BlueLineStopListener(BlueLine blueLine) {
    this.blueLine = blueLine;
  }
}
