package app.animate;

import app.transcode.ResultLauncher;

import java.util.Objects;

public final class LyricsPickListener implements ResultLauncher.ResultListener {
    public final LyricsPanel panel;

    @Override
    public final void onResult(Object result) {

            LyricsPanel panel = this.panel;
            f.a.e.a activityResult = (f.a.e.a) result;

            Objects.requireNonNull(panel);
            // -1 equals Activity.RESULT_OK. A cancelled editor leaves the current lyrics
            // unchanged. Used after editing an existing LRC file.
            if (activityResult.e == -1) {
                panel.loadLyrics(activityResult.f.getStringExtra("LRC_FILE_PATH"));
            }

    }

    public LyricsPickListener(LyricsPanel lyricspanel) {
        this.panel = lyricspanel;
    }
}
