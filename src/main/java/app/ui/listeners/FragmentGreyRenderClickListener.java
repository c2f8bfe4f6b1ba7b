/*
 * Confirms the export name for FragmentGrey and starts a render. A non-empty name becomes
 * titleText, and the fixed cache path musicVisualizer.mp4 is saved in subtitleText and given to
 * filterHelper before recording starts. A non-cancellable dialog kept in exportDialog offers
 * Cancel through FragmentGreyCancelListener, and playback restarts from the beginning. An empty
 * name only raises a toast.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.cytatec.musicviewer.ui.FragmentGrey;

import java.util.Objects;

public final class FragmentGreyRenderClickListener implements DialogInterface.OnClickListener {
  public final FragmentGrey fragment;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Objects.requireNonNull(fragment);
    // Any text counts, spaces included; only a zero-length name is rejected.
    if (this.nameInput.getText().toString().length() > 0) {
      fragment.titleText = this.nameInput.getText().toString();
      fragment.subtitleText =
          fragment.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
      fragment.filterHelper.setOutputPath(fragment.subtitleText);
      fragment.filterHelper.startRecording();
      AlertDialog alertDialog = new AlertDialog.Builder(fragment.getContext())
          .setTitle("Video Rendering")
          .setMessage(
              "Your video is rendering, Please do not close this windows, set high volume for good result.Rendering will be completed once song playing completed")
          .setCancelable(false)
          .setNegativeButton("Cancel", new FragmentGreyCancelListener(fragment)).create();
      // Stored so FragmentGreyRenderDoneListener can dismiss it after the export finishes.
      fragment.exportDialog = alertDialog;
      alertDialog.show();
      if (fragment.playerController != null) {
        fragment.playerController.seekToStart();
        fragment.playerController.play();
      }
    } else {
      Toast.makeText(fragment.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
    }
  }

  public final EditText nameInput;

  public FragmentGreyRenderClickListener(FragmentGrey fragment, EditText nameInput) {
    this.fragment = fragment;
    this.nameInput = nameInput;
  }
}
