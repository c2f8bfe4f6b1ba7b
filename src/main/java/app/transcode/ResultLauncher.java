/*
 * Wraps one ActivityResultLauncher whose results go through a ResultBridge, so callers can swap
 * the result callback per launch instead of registering a new launcher. create() builds one that
 * starts activities and returns an ActivityResult, with no callback set yet.
 */
package app.transcode;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class ResultLauncher<Input, Result> {

    public final ActivityResultLauncher<Input> launcher;

    /**
     * ResultBridge reads this when the result arrives, not at launch time, so if two launches
     * overlap, the last callback set receives both results.
     */
    public ResultListener<Result> callback;

    public static ResultLauncher<Intent, ActivityResult> create(ActivityResultCaller registry){

        final ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();

        return new ResultLauncher<>(registry, contract, null);

    }

    /**
     * The Activity Result API requires registration before the caller's activity or fragment is
     * started, so this must be constructed during setup.
     */
    public ResultLauncher(ActivityResultCaller registry, ActivityResultContract<Input, Result> contract, ResultListener<Result> callback) {
        this.callback = callback;

        launcher = registry.registerForActivityResult(
                contract,
                new ResultBridge(this)
        );

    }


    public interface ResultListener<O> {
        void onResult(O result);
    }

}
