/*
 * Handles confirming the movie-name dialog on the lyrics screen. A non-empty name clears the
 * title, starts recording to a cache file, opens a non-cancelable progress dialog whose Cancel
 * goes to LyricsCancelListener, and replays the song from its start. An empty name only shows a
 * toast.
 */
package app.ui.lyrics;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.cytatec.musicviewer.ui.lyrics.LyricsFragment;

import java.util.Objects;

public final class LyricsRenderDialogListener implements DialogInterface.OnClickListener {
    public final LyricsFragment fragment;
    public final EditText nameInput;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LyricsFragment fragment = this.fragment;
        EditText nameInput = this.nameInput;
        if (Objects.requireNonNull(fragment) != null) {
            // Only emptiness is checked, so a name made of spaces passes; the text is stored in
            // lyricsText and later names the saved file in the toast.
            if (nameInput.getText().toString().length() > 0) {
                fragment.lyricsText = nameInput.getText().toString();

                // musicTitle receives the cache path, the same file name on every render, which
                // LyricsRenderCallback later checks for.
                fragment.musicTitle = fragment.getActivity().getCacheDir().getAbsolutePath() + "/musicVisualizer.mp4";
                // The title is cleared before recording, and LyricsSaveCallback restores it to
                // Lyric Text after the export.
                fragment.binding.visualizerPanel.title.setText("");
                // overlayModel must already have been set by LyricsSetupRunnable, or these calls
                // throw.
                fragment.overlayModel.setOutputPath(fragment.musicTitle);
                fragment.overlayModel.startRecording();

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                builder.setTitle("Video Rendering");
                builder.setMessage("Your video is rendering, Please do not close this windows, set high volume for good result.Rendering will be completed once song playing completed");
                // With back and outside-touch dismissal off, the dialog closes only through Cancel
                // or through LyricsSaveCallback's dismiss.
                builder.setCancelable(false);
                builder.setNegativeButton("Cancel", new LyricsCancelListener(fragment));
                fragment.dialog = builder.create();
                fragment.dialog.show();

                // Without a controller, recording starts but no playback is started here.
                if (fragment.audioController != null) {
                    fragment.audioController.seekToStart();
                    fragment.audioController.play();
                }

            } else {
                Toast.makeText(fragment.getActivity(), "Enter valid Movie name", Toast.LENGTH_LONG).show();
            }
        }
    }

    public LyricsRenderDialogListener(LyricsFragment fragment, EditText nameInput) {
        this.fragment = fragment;
        this.nameInput = nameInput;
    }
}
