/*
 * Shows timed lyric lines during playback. On each progress tick it walks the loaded lyric lines
 * and posts any line whose timestamp the playback time has just passed to the UI thread. There,
 * ShowLyricsRunnable sets the line on the panel title with the style controller's text animation.
 * Only the tick time is read.
 */
package app.ui.lyrics;

import android.widget.TextView;

import app.animate.LyricsPanel;
import app.animate.MediaController;
import app.animate.ShowLyricsRunnable;
import app.lyriceditor.LyricLine;
import app.lyriceditor.LyricLineList;

import com.cytatec.musicviewer.ui.lyrics.LyricsFragment;

import java.util.ArrayList;

public final class LyricsTickListener implements MediaController.PlaybackProgressListener {
    public final LyricsFragment fragment;

    @Override
    public final void onProgress(long time, String text, int duration) {
        LyricsFragment fragment = this.fragment;
        LyricsPanel lyricsPanel = fragment.lyricsLoader;
        TextView lyricText = fragment.binding.visualizerPanel.title;
        m.a.a animationState = fragment.styleController.textAnimation;
        LyricLineList lyricLineList = lyricsPanel.lyricLines;
        // Nothing is shown until lyrics are loaded and isValid reports true.
        if ((lyricLineList != null) && lyricLineList.isValid()) {
            LyricLineList lyricLineList2 = lyricsPanel.lyricLines;
            ArrayList<LyricLine> arrayList = new ArrayList<>();
            // An empty list leaves arrayList as a new empty list, so the loop below does not run.
            if (lyricLineList2.lines.size() != 0) {
                arrayList = lyricLineList2.lines;
            }

            for (int i = 0; i < arrayList.size(); i++) {
                LyricLine lyricLine = arrayList.get(i);
                long timeStamelyricsPanel = lyricLine.timestamp.toMillis();
                long delay = time - timeStamelyricsPanel;
                // show the line when playback is within 100 ms past its timestamp
                if (timeStamelyricsPanel != 0L) {
                    // The window is 0 to 100 ms inclusive: time 12050 against a 12000 timestamp
                    // gives 50 and shows, while against 12200 it gives -150 and is skipped. A line
                    // is posted on every tick that lands in its window.
                    if ((delay <= 100L) && (delay >= 0L)) {
                        String s = lyricLine.text;
                        // View changes must run on the UI thread, so the update is posted through
                        // lyricsPanel.activity.
                        lyricsPanel.activity.runOnUiThread(new ShowLyricsRunnable(lyricText, s, animationState));
                    }
                }

            }
        }
    }

    public LyricsTickListener(LyricsFragment fragment) {
        this.fragment = fragment;
    }
}
