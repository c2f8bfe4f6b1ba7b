/*
 * Confirm handler for the recording name dialog. Non-empty input becomes selectedMusicPath; a
 * fixed file in the cache dir becomes both selectedTitle and the encoder's output path; recording
 * starts; a non-cancelable progress dialog is shown; playback restarts from the start.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.cytatec.musicviewer.ui.AlbumVisualiser;

public final class AlbumVisualiserNameDialogListener implements DialogInterface.OnClickListener {

    public final AlbumVisualiser visualiser;
    public final EditText nameInput;

    public AlbumVisualiserNameDialogListener(AlbumVisualiser visualiser, EditText nameInput) {
        this.visualiser = visualiser;
        this.nameInput = nameInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only length is checked, so a name of spaces passes; empty input shows a toast instead.
        if (nameInput.getText().toString().length() > 0) {
            visualiser.selectedMusicPath = nameInput.getText().toString();

            // The path is fixed, so each recording overwrites the same cache file.
            String outputPath = visualiser.selectedTitle = visualiser.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
            visualiser.videoEncoder.setOutputPath(outputPath);
            visualiser.videoEncoder.startRecording();
            AlertDialog.Builder builder = new AlertDialog.Builder(visualiser.getContext());
            builder.setTitle("Video Rendering");
            builder.setMessage("Your video is rendering, Please do not close this windows, set high volume for good result.Rendering will be completed once song playing completed");
            // Back press or outside taps cannot close it; only the Cancel button ends the
            // recording.
            builder.setCancelable(false);
            builder.setNegativeButton("Cancel", new AlbumVisualiserStopClickListener(visualiser));
            visualiser.dialog = builder.create();
            visualiser.dialog.show();
            // Recording has already started even when there is no controller to play.
            if (visualiser.visualizerController != null){
                visualiser.visualizerController.seekToStart();
                visualiser.visualizerController.play();
            }
        } else {
            Toast.makeText(visualiser.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
        }
    }
}
