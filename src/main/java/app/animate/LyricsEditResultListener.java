/*
 * Receives the result of the lyrics editor that SaveLyricsListener launches with newly typed
 * lyrics. It is the shared launcher's callback for that one launch; any result code other than
 * RESULT_OK loads nothing.
 */
package app.animate;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import app.transcode.ResultLauncher;

import java.util.Objects;

public final class LyricsEditResultListener implements ResultLauncher.ResultListener {
    public final LyricsPanel panel;

    @Override
    public final void onResult(Object result) {
            LyricsPanel panel = this.panel;
            ActivityResult activityResult = (ActivityResult) result;

            Objects.requireNonNull(panel);
            // On success, loads the LRC path the editor returns
            // after new lyrics were typed.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                panel.loadLyrics(activityResult.getData().getStringExtra("LRC_FILE_PATH"));
            }

    }

    public LyricsEditResultListener(LyricsPanel panel) {
        this.panel = panel;
    }

}
