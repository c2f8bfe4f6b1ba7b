/*
 * Confirm handler for the recording name dialog. Non-empty input becomes musicTitle; a fixed file
 * in the cache dir becomes both musicArtist and the recorder's output path; recording starts; a
 * non-cancelable progress dialog appears; playback restarts from the start.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.cytatec.musicviewer.ui.DarkAudioFragment;

public final class DarkAudioNameDialogListener implements DialogInterface.OnClickListener {

    public final DarkAudioFragment fragment;
    public final EditText nameInput;

    public DarkAudioNameDialogListener(DarkAudioFragment fragment, EditText nameInput) {
        this.fragment = fragment;
        this.nameInput = nameInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only length is checked, so a name of spaces passes; empty input shows a toast.
        if (nameInput.getText().toString().length() > 0) {
            fragment.musicTitle = nameInput.getText().toString();

            // The path is fixed, so each recording overwrites the same cache file.
            String outputPath = fragment.musicArtist = fragment.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
            fragment.recorder.setOutputPath(outputPath);
            fragment.recorder.startRecording();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
            builder.setTitle("Video Rendering");
            builder.setMessage("Your video is rendering, Please do not close this windows, set high volume for good result.Rendering will be completed once song playing completed");
            // Only the Cancel button can close this dialog.
            builder.setCancelable(false);
            builder.setNegativeButton("Cancel", new DarkAudioCancelListener(fragment));
            fragment.dialog = builder.create();
            fragment.dialog.show();
            // Recording has already started even without a controller.
            if (fragment.mediaController != null){
                fragment.mediaController.seekToStart();
                fragment.mediaController.play();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
        }
    }
}
