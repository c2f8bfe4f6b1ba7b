/*
 * Provides one shared click handler, INSTANCE, whose onClick only reads
 * LyricsFragment.DEFAULT_INDEX into a local and changes no state.
 */
package app.ui.lyrics;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.lyrics.LyricsFragment;

public final class LyricsDismissListener implements DialogInterface.OnClickListener {
    public static final LyricsDismissListener INSTANCE = new LyricsDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = LyricsFragment.DEFAULT_INDEX;
    }

}
