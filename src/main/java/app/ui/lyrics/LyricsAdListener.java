/*
 * Implements c.g.b.b.a.v.c_2 with no state: the constructor drops its fragment, and a ignores its
 * argument.
 */
package app.ui.lyrics;

import com.cytatec.musicviewer.ui.lyrics.LyricsFragment;

public class LyricsAdListener implements c.g.b.b.a.v.c_2 {
    public LyricsAdListener(LyricsFragment fragment) {
    }

    @Override
    public void a(c.g.b.b.a.v.b status) {
    }
}
