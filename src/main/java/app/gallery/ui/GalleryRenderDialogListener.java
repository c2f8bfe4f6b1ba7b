/*
 * Handles confirming the movie-name dialog. A non-empty name starts recording to a cache file,
 * opens a non-cancelable progress dialog whose Cancel goes to GalleryCancelListener, and replays
 * the song from its start. An empty name only shows a toast.
 */
package app.gallery.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.cytatec.musicviewer.ui.gallery.GalleryFragment;

import java.util.Objects;

public final class GalleryRenderDialogListener implements DialogInterface.OnClickListener {
    public final GalleryFragment fragment;
    public final EditText nameInput;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GalleryFragment fragment = this.fragment;
        EditText nameInput = this.nameInput;
        if (Objects.requireNonNull(fragment) != null) {
            // Only emptiness is checked, so a name made of spaces passes; the text becomes
            // musicPath, which is later used for the export and its toast.
            if (nameInput.getText().toString().length() > 0) {
                fragment.musicPath = nameInput.getText().toString();

                // Every render uses the same cache file name. visualizerPlayer must already have
                // been set by GallerySetupRunnable, or the next two calls throw.
                fragment.outputName = fragment.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
                fragment.visualizerPlayer.setOutputPath(fragment.outputName);
                fragment.visualizerPlayer.startRecording();

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                builder.setTitle("Video Rendering");
                builder.setMessage("Your video is rendering, Please do not close this windows, set high volume for good result.Rendering will be completed once song playing completed");
                // With back and outside-touch dismissal off, the dialog closes only through Cancel
                // or through GalleryExportCallback's dismiss.
                builder.setCancelable(false);
                builder.setNegativeButton("Cancel", new GalleryCancelListener(fragment));
                fragment.exportDialog = builder.create();
                fragment.exportDialog.show();

                // Without a controller, recording starts but no playback is started here.
                if (fragment.visualizerController != null) {
                    fragment.visualizerController.seekToStart();
                    fragment.visualizerController.play();
                }

            } else {
                Toast.makeText(fragment.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
            }
        }
    }

    public GalleryRenderDialogListener(GalleryFragment fragment, EditText nameInput) {
        this.fragment = fragment;
        this.nameInput = nameInput;
    }

}
