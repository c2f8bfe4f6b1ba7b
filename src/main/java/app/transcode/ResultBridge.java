/*
 * Forwards each activity result to whatever ResultListener the owning ResultLauncher holds when
 * the result arrives, so setting owner.callback before a launch redirects that result. A null
 * callback drops it.
 */
package app.transcode;

import androidx.activity.result.ActivityResultCallback;

public final class ResultBridge implements ActivityResultCallback {
    public final ResultLauncher owner;

    public ResultBridge(ResultLauncher owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        ResultLauncher.ResultListener resultListener = owner.callback;
        if (resultListener != null) {
            resultListener.onResult(result);
        }
    }
}
