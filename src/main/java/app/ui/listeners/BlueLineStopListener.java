package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.BlueLine;

/**
 * Cancel button of the rendering dialog. It stops an active recording first, then playback. Either
 * step is skipped when its controller is null.
 */
public final class BlueLineStopListener implements DialogInterface.OnClickListener {
  public final BlueLine blueLine;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    BlueLine fnull = this.blueLine;
    if (fnull.trackLoader != null && fnull.trackLoader.isRecording()) {
      fnull.trackLoader.stopRecording();
    }
    if (fnull.renderController != null) {
      fnull.renderController.stop();
    }
  }

  public BlueLineStopListener(BlueLine blueLine) {
    this.blueLine = blueLine;
  }
}
