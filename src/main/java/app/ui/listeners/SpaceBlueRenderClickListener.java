/*
 * Positive button of SpaceBlue's movie-name prompt: a non-empty name starts renderer recording to
 * a cache file, opens a blocking progress dialog and replays the song from the start; an empty
 * name shows a toast. SpaceBlueSaveCallback later reads musicName and dismisses the dialog.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.SpaceBlue;

import java.util.Objects;

public final class SpaceBlueRenderClickListener implements DialogInterface.OnClickListener {
    public final SpaceBlue fragment;
    public final EditText editText;

    public SpaceBlueRenderClickListener(SpaceBlue spaceBlue, EditText editText) {
        this.fragment = spaceBlue;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SpaceBlue spaceBlue = this.fragment;
        EditText editText = this.editText;
        Objects.requireNonNull(spaceBlue);
        // Only an empty string is rejected; names made only of whitespace pass.
        if (editText.getText().toString().length() > 0) {
            spaceBlue.musicName = editText.getText().toString();
            // movieTitle holds the output path, which is the same cache file on every render.
            spaceBlue.movieTitle = spaceBlue.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
            spaceBlue.renderer.setOutputPath(spaceBlue.movieTitle);
            spaceBlue.renderer.startRecording();
            AlertDialog.Builder builder = new AlertDialog.Builder(spaceBlue.getContext());
            builder.setTitle("Video Rendering");
            builder.setMessage("Your video is rendering, Please do not close this windows, set high volume for good result.Rendering will be completed once song playing completed");
            // Cancel is disabled, so only the Cancel button (SpaceBlueStopClickListener) or the
            // save callback closes the dialog.
            builder.setCancelable(false);
            builder.setNegativeButton("Cancel", new SpaceBlueStopClickListener(spaceBlue));
            spaceBlue.dialog = builder.create();
            spaceBlue.dialog.show();
            MediaController mediaController = spaceBlue.mediaController;
            // Without a controller, recording starts but nothing plays; SpaceBlueStopCallback ends
            // recording only when playback ends.
            if (mediaController != null) {
                mediaController.seekToStart();
                spaceBlue.mediaController.play();
                return;
            }
            return;
        }
        Toast.makeText(spaceBlue.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
    }
}
