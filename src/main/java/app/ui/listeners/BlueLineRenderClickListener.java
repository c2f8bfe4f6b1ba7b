/*
 * Handles the confirm button of BlueLine's export-name dialog. With a non-empty name it stores the
 * name as blueLine.title, points the recorder at a fixed cache file whose path is kept in
 * blueLine.artist, and starts recording. It then shows a non-cancellable progress dialog whose
 * Cancel button runs BlueLineStopListener, and replays the track from the start. An empty name
 * only shows a toast.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.cytatec.musicviewer.ui.BlueLine;

import java.util.Objects;

public final class BlueLineRenderClickListener implements DialogInterface.OnClickListener {
  public final BlueLine blueLine;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Objects.requireNonNull(blueLine);
    if (this.nameInput.getText().toString().length() > 0) {
      blueLine.title = this.nameInput.getText().toString();
      // Every export reuses this same cache path, cacheDir plus /musicVisualizer.mp4.
      blueLine.artist =
          blueLine.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
      blueLine.trackLoader.setOutputPath(blueLine.artist);
      blueLine.trackLoader.startRecording();
      AlertDialog alertDialog = new AlertDialog.Builder(blueLine.getContext())
          .setTitle("Video Rendering")
          .setMessage(
              "Your video is rendering, Please do not close this "
                  + "windows, set high volume for good result.Rendering will be completed once song playing completed")
          .setCancelable(false)
          .setNegativeButton("Cancel", new BlueLineStopListener(blueLine)).create();
      blueLine.dialog = alertDialog;
      alertDialog.show();
      // Recording is already running when playback is rewound and restarted, so the capture spans
      // the track from its start; with no controller, nothing is played.
      if (blueLine.renderController != null) {
        blueLine.renderController.seekToStart();
        blueLine.renderController.play();
      }
    } else {
      Toast.makeText(blueLine.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
    }
  }

  public final EditText nameInput;

  public BlueLineRenderClickListener(BlueLine blueLine, EditText nameInput) {
    this.blueLine = blueLine;
    this.nameInput = nameInput;
  }
}
