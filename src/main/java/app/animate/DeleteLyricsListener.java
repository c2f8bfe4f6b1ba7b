/*
 * Removes the current lyrics by deleting the LRC file at the panel's path if it exists, dropping
 * the loaded lines and hiding the lyrics view and its edit controls.
 */
package app.animate;

import android.view.View;

import java.io.File;
import java.util.Objects;

public final class DeleteLyricsListener implements View.OnClickListener {
    public final LyricsPanel panel;

    @Override
    public final void onClick(View view) {
        LyricsPanel panel = this.panel;
        Objects.requireNonNull(panel);
        File file = new File(panel.lrcPath);
        if (file.exists()) {
            // The boolean result of delete() is ignored; the panel is cleared either way.
            file.delete();
        }
        panel.lyricLines = null;
        panel.lyricsContainer.setVisibility(View.GONE);
        panel.editControls.setVisibility(View.GONE);
    }

    public DeleteLyricsListener(LyricsPanel panel) {
        this.panel = panel;
    }
}
