/*
 * PlaybackCallback for SpaceBlue that acts only on completion. If the file at the path in
 * fragment.movieTitle exists, it starts an ExportTask with that file, the media controller's
 * audioUri and musicName, and the task reports back to SpaceBlueSaveCallback.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.SpaceBlue;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;

import java.io.File;

public class SpaceBlueListener implements PlaybackCallback {
    public final SpaceBlue fragment;
    public SpaceBlueListener(SpaceBlue fragment) {
        this.fragment = fragment;
    }

    /**
     * Start and stop events are ignored, and only onCompleted does any work.
     */
    @Override
    public void onStarted() {

    }

    @Override
    public void onCompleted() {
        File outputFile = new File(fragment.movieTitle);
        // If the file is missing, no export runs and SpaceBlueSaveCallback is never reached, and
        // nothing reports the failure.
        if (outputFile.exists()) {
            ExportTask exportTask = new ExportTask(fragment.getContext(), outputFile,
                    fragment.mediaController.audioUri, fragment.musicName);
            exportTask.listener = new SpaceBlueSaveCallback(fragment);
            exportTask.execute();
        }
    }

    @Override
    public void onStopped() {

    }
}
