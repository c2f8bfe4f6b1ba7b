/*
 * When playback completes, exports the file whose path is held in subtitleText, with the player's
 * audio URI and titleText, and reports through GreenDarkSavedCallback; start and stop are ignored.
 */
package app.ui.listeners;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;

import com.cytatec.musicviewer.ui.GreenDarkFragment;

import java.io.File;

public class GreenDarkStartListener implements PlaybackCallback {

    public final GreenDarkFragment fragment;

    public GreenDarkStartListener(GreenDarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStarted() {}

    @Override
    public void onStopped() {}

    @Override
    public void onCompleted() {
        GreenDarkFragment target = fragment;
        File file = new File(target.subtitleText);
        // A missing file ends here with no export and no notice.
        if (file.exists()) {
            ExportTask task = new ExportTask(target.getContext(), file, target.playerController.audioUri, target.titleText);
            task.listener = new GreenDarkSavedCallback(target);
            task.execute(new Void[0]);
        }
    }
}
