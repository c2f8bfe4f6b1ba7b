/*
 * Receives the result of the lyrics editor opened by EditLyricsListener and passes the returned
 * LRC path to LyricsPanel.loadLyrics. Its body matches LyricsEditResultListener; the two differ
 * only in which click installs them on the shared launcher.
 */
package app.animate;

import android.app.Activity;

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
            // A cancelled editor leaves the current lyrics
            // unchanged. Used after editing an existing LRC file.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                panel.loadLyrics(activityResult.getData().getStringExtra("LRC_FILE_PATH"));
            }

    }

    public LyricsPickListener(LyricsPanel lyricspanel) {
        this.panel = lyricspanel;
    }
}
