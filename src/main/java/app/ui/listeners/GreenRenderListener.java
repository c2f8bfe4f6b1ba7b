/*
 * Positive button of a name-entry dialog for GreenDarkFragment. A non-empty name starts recording
 * into the cache directory and shows a progress dialog that cannot be dismissed, whose Cancel
 * button uses GreenDarkCancelListener. It then restarts playback from the beginning. An empty name
 * only shows a toast.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.cytatec.musicviewer.ui.GreenDarkFragment;

public final class GreenRenderListener implements DialogInterface.OnClickListener {

    public final EditText nameInput;
    public final GreenDarkFragment fragment;

    public GreenRenderListener(GreenDarkFragment fragment, EditText nameInput) {
        this.fragment = fragment;
        this.nameInput = nameInput;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only an empty string is rejected. A single space has length 1 and is accepted as a
        // title.
        if (nameInput.getText().toString().length() > 0) {
            fragment.titleText = nameInput.getText().toString();
            // The file name is fixed, so every render from this fragment targets the same cache
            // path, which is stored in subtitleText.
            fragment.subtitleText = fragment.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
            fragment.filterHelper.setOutputPath(fragment.subtitleText);
            fragment.filterHelper.startRecording();
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setTitle("Video Rendering");
            builder.setMessage("Your video is rendering, Please do not close this windows, set high volume for good result." +
                    "Rendering will be completed once song playing completed");
            builder.setCancelable(false);
            builder.setNegativeButton("Cancel", new GreenDarkCancelListener(fragment));
            // The dialog is kept on the fragment as exportDialog. With setCancelable(false), the
            // back key does not close it, so Cancel is the only way out.
            fragment.exportDialog = builder.create();
            fragment.exportDialog.show();
            // Without a playerController, recording still starts, but playback is neither rewound
            // nor started.
            if (fragment.playerController != null) {
                fragment.playerController.seekToStart();
                fragment.playerController.play();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
        }
    }
}
