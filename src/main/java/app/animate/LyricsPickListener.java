package app.animate;

import androidx.activity.result.ActivityResult;

import app.transcode.ResultLauncher;

import java.util.Objects;

public final class LyricsPickListener implements ResultLauncher.ResultListener {
    public final LyricsPanel panel;

    @Override
    public final void onResult(Object result) {

            LyricsPanel panel = this.panel;
            ActivityResult activityResult = (ActivityResult) result;

            Objects.requireNonNull(panel);
            // -1 equals Activity.RESULT_OK. A cancelled editor leaves the current lyrics
            // unchanged. Used after editing an existing LRC file.
            if (activityResult.getResultCode() == -1) {
                panel.loadLyrics(activityResult.getData().getStringExtra("LRC_FILE_PATH"));
            }

    }

    public LyricsPickListener(LyricsPanel lyricspanel) {
        this.panel = lyricspanel;
    }
}
