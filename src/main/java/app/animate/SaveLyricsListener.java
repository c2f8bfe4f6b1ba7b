/*
 * Handles the done button of the new-lyrics dialog. The typed text is trimmed; if nothing is left,
 * a toast is shown and the dialog stays open. Otherwise the lines go to the lyrics editor as the
 * LYRICS extra, with LyricsEditResultListener installed on the shared launcher, and the dialog is
 * closed.
 */
package app.animate;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.transcode.ResultLauncher;

import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.lyriceditor.LyricsEditorActivity;

import java.util.Objects;

public final class SaveLyricsListener implements View.OnClickListener {
    public final LyricsPanel panel;
    public final EditText textBox;

    @Override
    public final void onClick(View view) {

            LyricsPanel panel = this.panel;
            EditText textBox = this.textBox;
            Objects.requireNonNull(panel);
            String lyrics = textBox.getText().toString().trim();
            if (lyrics.isEmpty()) {
                Toast.makeText(panel.activity, panel.activity.getString(R.string.no_lyrics_found_message), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(panel.activity, LyricsEditorActivity.class);
            // The regex splits on newline, giving one element per line: "a\n\nb" becomes ["a", "",
            // "b"], so inner blank lines stay as empty strings.
            intent.putExtra("LYRICS", lyrics.split("\\n"));
            ResultLauncher launcher = panel.launcher;
            launcher.callback  = new LyricsEditResultListener(panel);

            launcher.launcher.launch(intent, null);

            panel.dialog.dismiss();


    }

    public SaveLyricsListener(LyricsPanel lyricsPanel, EditText editText) {
        this.panel = lyricsPanel;
        this.textBox = editText;
    }

}
