/*
 * Positive button of GreyBlueFragment's movie-name prompt: a non-empty name starts recording to a
 * cache file, shows a blocking progress dialog and replays from the start; otherwise it shows a
 * toast. GreyBlueRenderTaskStarter later reads lastText and lastTitle to export, and
 * GreyBlueSaveCallback dismisses exportDialog.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.GreyBlueFragment;

import java.util.Objects;

public final class GreyBlueRenderClickListener implements DialogInterface.OnClickListener {
    public final GreyBlueFragment fragment;
    public final EditText editText;

    public GreyBlueRenderClickListener(GreyBlueFragment greyBlueFragment, EditText editText) {
        this.fragment = greyBlueFragment;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GreyBlueFragment greyBlueFragment = this.fragment;
        EditText editText = this.editText;
        Objects.requireNonNull(greyBlueFragment);
        // Only the length is checked, so " " (length 1) passes as a name.
        if (editText.getText().toString().length() > 0) {
            greyBlueFragment.lastTitle = editText.getText().toString();
            // lastText holds the output path, the same musicVisualizer.mp4 in the cache directory
            // for every render.
            greyBlueFragment.lastText = greyBlueFragment.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
            greyBlueFragment.renderPreset.setOutputPath(greyBlueFragment.lastText);
            // Recording begins before the dialog appears and before playback is rewound.
            greyBlueFragment.renderPreset.startRecording();
            AlertDialog.Builder builder = new AlertDialog.Builder(greyBlueFragment.getContext());
            builder.setTitle("Video Rendering");
            builder.setMessage("Your video is rendering, Please do not close this windows, set high volume for good result.Rendering will be completed once song playing completed");
            // With cancel disabled, only the Cancel button or the save callback closes the dialog.
            builder.setCancelable(false);
            builder.setNegativeButton("Cancel", new GreyBlueStopClickListener(greyBlueFragment));
            greyBlueFragment.exportDialog = builder.create();
            greyBlueFragment.exportDialog.show();
            MediaController mediaController = greyBlueFragment.previewController;
            // No controller means recording runs with no playback started.
            if (mediaController != null) {
                mediaController.seekToStart();
                greyBlueFragment.previewController.play();
                return;
            }
            return;
        }
        Toast.makeText(greyBlueFragment.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
    }
}
