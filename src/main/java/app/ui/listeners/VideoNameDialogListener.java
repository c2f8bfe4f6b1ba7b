/*
 * Handles the confirm click of a name dialog for AlbumVisualizerCircle. A non-empty name starts
 * trackLoader recording to a cache file, shows a non-cancelable dialog whose Cancel button is a
 * VisualizerCancelListener, and restarts renderController playback from the start.
 * VisualizerSaveCallback later reads the title and dialog stored here.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.AlbumVisualizerCircle;

public final class VideoNameDialogListener implements DialogInterface.OnClickListener
{
    public final AlbumVisualizerCircle visualizer;
    public final EditText nameInput;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int checkedItem) {
        final AlbumVisualizerCircle visualizer = this.visualizer;
        final EditText nameInput = this.nameInput;
        // Any non-empty text passes, including spaces only, so " " is accepted as a title.
        if (nameInput.getText().toString().length() > 0) {
            visualizer.title = nameInput.getText().toString();
            // artist holds the output path rather than a name, and it is always the same cache
            // file, so each render overwrites the previous one.
            visualizer.artist = visualizer.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
            // The output path is set before startRecording is called; trackLoader must be non-null
            // here.
            visualizer.trackLoader.setOutputPath(visualizer.artist);
            visualizer.trackLoader.startRecording();
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(visualizer.getContext());
            alertDialogBuilder.setTitle("Video Rendering");
            alertDialogBuilder.setMessage("Your video is rendering, Please do not close this windows, set high volume for good result.Rendering will be completed once song playing completed");
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setNegativeButton("Cancel", new VisualizerCancelListener(visualizer));
            // Stored in visualizer.dialog so VisualizerSaveCallback can dismiss it after the
            // export.
            visualizer.dialog = alertDialogBuilder.create();
            visualizer.dialog.show();
            final MediaController renderController = visualizer.renderController;
            if (renderController != null) {
                // With no renderController, recording starts but playback is not restarted.
                renderController.seekToStart();
                visualizer.renderController.play();
            }
        }
        else {
            // An empty name only shows this Toast and leaves every field unchanged.
            Toast.makeText(visualizer.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
        }
    }
    
    public VideoNameDialogListener(final AlbumVisualizerCircle visualizer, final EditText nameInput) {
        this.visualizer = visualizer;
        this.nameInput = nameInput;
    }
}
