/*
 * Closes the lyrics dialog held on the shared LyricsPanel, which CreateLyricsListener sets before
 * showing it.
 */
package app.animate;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final LyricsPanel panel;

    @Override
    public final void onClick(View view) {
        this.panel.dialog.dismiss();
    }

    public DismissDialogListener(LyricsPanel panel) {
        this.panel = panel;
    }
}
