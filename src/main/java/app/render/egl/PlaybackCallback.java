package app.render.egl;

/**
 * Hears a recording: started, stopped, and its movie file complete.
 */
public interface PlaybackCallback {
    void onStarted();

    void onStopped();

    void onCompleted();
}
