package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.cytatec.musicviewer.ui.BlueLine;

import java.util.Objects;

/**
 * OK button of the name prompt. It starts recording to a cache file, shows a rendering dialog that
 * cannot be cancelled by back, then replays the song from the start.
 */
public final class BlueLineRenderClickListener implements DialogInterface.OnClickListener {
  public final BlueLine blueLine;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    BlueLine fnull = this.blueLine;
    Objects.requireNonNull(fnull);
    // An empty name only shows a toast. A name of spaces passes this check.
    if (this.nameInput.getText().toString().length() > 0) {
      fnull.title = this.nameInput.getText().toString();
      // artist holds the recording path and title holds the movie name. Every render uses the same
      // cache path.
      fnull.artist =
          fnull.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
      // The output file is set before startRecording. Recording starts before rewind and play, so
      // the song's opening is captured. If renderController is null, recording starts but nothing
      // plays.
      fnull.trackLoader.setOutputPath(fnull.artist);
      fnull.trackLoader.startRecording();
      AlertDialog alertDialog = new AlertDialog.Builder(fnull.getContext())
          .setTitle("Video Rendering")
          .setMessage(
              "Your video is rendering, Please do not close this "
                  + "windows, set high volume for good result.Rendering will be completed once song playing completed")
          .setCancelable(false)
          .setNegativeButton("Cancel", new BlueLineStopListener(fnull)).create();
      // The dialog is stored on the fragment so the done and cancel paths can close it.
      fnull.dialog = alertDialog;
      alertDialog.show();
      if (fnull.renderController != null) {
        fnull.renderController.seekToStart();
        fnull.renderController.play();
      }
    } else {
      Toast.makeText(fnull.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
    }
  }

  public final EditText nameInput;

  public BlueLineRenderClickListener(BlueLine blueLine, EditText nameInput) {
    this.blueLine = blueLine;
    this.nameInput = nameInput;
  }
}
