/*
 * Opens the lyrics editor on the existing LRC file, passing its path as the LRC_FILE_PATH extra.
 * The panel's single ResultLauncher serves several requests, so LyricsPickListener is installed as
 * its callback just before launch to receive this editor's result.
 */
package app.animate;

import android.content.Intent;
import android.view.View;

import app.transcode.ResultLauncher;

import com.cytatec.musicviewer.lyriceditor.LyricsEditorActivity;

import java.util.Objects;

public final class EditLyricsListener implements View.OnClickListener {
    public final LyricsPanel panel;

    @Override
    public final void onClick(View view) {
            LyricsPanel panel = this.panel;
            Objects.requireNonNull(panel);
            Intent intent = new Intent(panel.activity, LyricsEditorActivity.class);
            intent.putExtra("LRC_FILE_PATH", panel.lrcPath);
            ResultLauncher launcher = panel.launcher;
            launcher.callback  = new LyricsPickListener(panel);
            launcher.launcher.launch(intent, null);
    }

    public EditLyricsListener(LyricsPanel panel) {
        this.panel = panel;
    }

}
