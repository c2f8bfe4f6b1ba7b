/*
 * Handles the confirm click of a name dialog for PodcastFragment. A non-empty name starts
 * recording to a cache file, shows a non-cancelable dialog with a Cancel button, and restarts
 * playback from the beginning. PodcastRenderCallback and PodcastSaveCallback later read the title
 * and path stored here.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.PodcastFragment;

public final class PodcastVideoNameDialogListener implements DialogInterface.OnClickListener
{
    public final PodcastFragment fragment;
    public final EditText nameInput;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int checkedItem) {
        final PodcastFragment fragment = this.fragment;
        final EditText nameInput = this.nameInput;
        // Any non-empty text passes, including spaces only, so a name of " " is accepted.
        if (nameInput.getText().toString().length() > 0) {
            fragment.lastTitle = nameInput.getText().toString();
            // The file name is fixed, so each render writes to the same cache path.
            fragment.lastText = fragment.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
            // The path is set before startRecording is called; renderPreset must be non-null here.
            fragment.renderPreset.setOutputPath(fragment.lastText);
            fragment.renderPreset.startRecording();
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext());
            alertDialogBuilder.setTitle("Video Rendering");
            alertDialogBuilder.setMessage("Your video is rendering, Please do not close this windows, set high volume for good result.Rendering will be completed once song playing completed");
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setNegativeButton("Cancel", new PodcastFragmentStopClickListener(fragment));
            // The dialog is kept in exportDialog so PodcastSaveCallback can dismiss it when the
            // export finishes.
            fragment.exportDialog = alertDialogBuilder.create();
            fragment.exportDialog.show();
            final MediaController previewController = fragment.previewController;
            if (previewController != null) {
                // Playback restarts from the beginning while recording runs. With no
                // previewController, recording starts but playback is not restarted.
                previewController.seekToStart();
                fragment.previewController.play();
            }
        }
        else {
            // An empty name only shows this Toast; no fields change and recording does not start.
            Toast.makeText(fragment.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
        }
    }
    
    public PodcastVideoNameDialogListener(final PodcastFragment fragment, final EditText nameInput) {
        this.fragment = fragment;
        this.nameInput = nameInput;
    }
}
