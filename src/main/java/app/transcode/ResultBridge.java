package app.transcode;

public final class ResultBridge implements f.a.e.b {
    public final ResultLauncher owner;

    public ResultBridge(ResultLauncher owner) {
        this.owner = owner;
    }

    /**
     * Reads owner.callback on every delivery, so whichever listener was set last receives the
     * result.
     */
    @Override
    public final void a(Object result) {
        ResultLauncher.ResultListener resultListener = owner.callback;
        if (resultListener != null) {
            resultListener.onResult(result);
        }
    }
}
