/*
 * Positive button of a name-entry dialog for PodcastFragmentPink. A non-empty name becomes
 * musicName, and recording starts into a fixed cache file. A dialog that cannot be dismissed is
 * shown, with a Cancel button that runs PodcastCancelListener to stop both recording and playback.
 * The media controller then replays from the start. An empty name only shows a toast.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.cytatec.musicviewer.ui.PodcastFragmentPink;

public final class PodcastRenderListener implements DialogInterface.OnClickListener {

    public final EditText nameInput;
    public final PodcastFragmentPink fragment;

    public PodcastRenderListener(PodcastFragmentPink fragment, EditText nameInput) {
        this.fragment = fragment;
        this.nameInput = nameInput;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only an empty string is rejected. A name of a single space has length 1 and passes.
        if (nameInput.getText().toString().length() > 0) {
            fragment.musicName = nameInput.getText().toString();
            // movieTitle holds the output path, not a title. Because the file name is fixed, each
            // render reuses the same cache file.
            fragment.movieTitle = fragment.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
            fragment.renderer.setOutputPath(fragment.movieTitle);
            fragment.renderer.startRecording();
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setTitle("Video Rendering");
            builder.setMessage("Your video is rendering, Please do not close this windows, set high volume for good result." +
                    "Rendering will be completed once song playing completed");
            builder.setCancelable(false);
            builder.setNegativeButton("Cancel", new PodcastCancelListener(fragment));
            // The dialog is stored on the fragment. Because setCancelable(false) is set, the back
            // key does not close it.
            fragment.dialog = builder.create();
            fragment.dialog.show();
            // Without a mediaController, recording still starts, but nothing is rewound or played.
            if (fragment.mediaController != null) {
                fragment.mediaController.seekToStart();
                fragment.mediaController.play();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
        }
    }
}
