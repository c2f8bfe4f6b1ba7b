package app.transcode;

import android.content.Intent;

/**
 * Wraps a registered launcher. ResultBridge forwards every result to the current callback, which
 * callers reassign before each launch.
 */
public class ResultLauncher<Input, Result> {

    public final f.a.e.d<Input> launcher;

    public ResultListener<Result> callback;

    /**
     * Starts with a null callback, so results are dropped until a caller sets one.
     */
    public static ResultLauncher<Intent, f.a.e.a> create(f.a.e.c_2 registry){

        final f.a.e.g.c_2 contract = new f.a.e.g.c_2();

        return new ResultLauncher<>(registry, contract, null);

    }

    public ResultLauncher(f.a.e.c_2 registry, f.a.e.g.a<Input, Result> contract, ResultListener<Result> callback) {
        this.callback = callback;

        launcher = registry.i (
                contract,
                new ResultBridge(this)
        );

    }


    public interface ResultListener<O> {
        void onResult(O result);
    }

}
