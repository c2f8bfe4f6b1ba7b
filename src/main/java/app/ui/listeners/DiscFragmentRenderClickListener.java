/*
 * Positive button of DiscFragment's movie-name prompt: a non-empty name starts recording to a
 * cache file, shows a non-cancelable progress dialog and replays the song from the start; an empty
 * name only shows a toast. The dialog's Cancel button goes to DiscFragmentCancelListener.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.DiscFragment;

import java.util.Objects;

public final class DiscFragmentRenderClickListener implements DialogInterface.OnClickListener {
    public final DiscFragment fragment;
    public final EditText editText;

    public DiscFragmentRenderClickListener(DiscFragment discFragment, EditText editText) {
        this.fragment = discFragment;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DiscFragment discFragment = this.fragment;
        EditText editText = this.editText;
        Objects.requireNonNull(discFragment);
        // Only emptiness is checked, so a name of two spaces (length 2) is accepted.
        if (editText.getText().toString().length() > 0) {
            // musicTitle is later read by DiscFragmentSaveCallback for its toast; musicArtist
            // receives the output path.
            discFragment.musicTitle = editText.getText().toString();
            // Every render targets the same cache file name, musicVisualizer.mp4.
            discFragment.musicArtist = discFragment.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
            discFragment.recorder.setOutputPath(discFragment.musicArtist);
            discFragment.recorder.startRecording();
            AlertDialog.Builder builder = new AlertDialog.Builder(discFragment.getContext());
            builder.setTitle("Video Rendering");
            builder.setMessage("Your video is rendering, Please do not close this windows, set high volume for good result.Rendering will be completed once song playing completed");
            // Back presses and outside touches cannot dismiss the dialog, which leaves Cancel or
            // the save callback's dismiss.
            builder.setCancelable(false);
            builder.setNegativeButton("Cancel", new DiscFragmentCancelListener(discFragment));
            discFragment.dialog = builder.create();
            discFragment.dialog.show();
            MediaController mediaController = discFragment.mediaController;
            // With no controller, recording has already started but nothing is played.
            if (mediaController != null) {
                mediaController.seekToStart();
                discFragment.mediaController.play();
                return;
            }
            return;
        }
        Toast.makeText(discFragment.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
    }
}
