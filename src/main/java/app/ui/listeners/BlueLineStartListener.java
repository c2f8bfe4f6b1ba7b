/*
 * When playback completes, exports the file whose path is held in line.artist, with the
 * controller's audio URI and the title, and reports through BlueLineSaveCallback; start and stop
 * are ignored.
 */
package app.ui.listeners;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;

import com.cytatec.musicviewer.ui.BlueLine;

import java.io.File;

public class BlueLineStartListener implements PlaybackCallback {

    public BlueLineStartListener(BlueLine blueLine) {
        this.blueLine = blueLine;
    }

    @Override
    public void onStarted() {}

    @Override
    public void onStopped() {}

    @Override
    public void onCompleted() {
        BlueLine line = blueLine;
        File file = new File(line.artist);
        // A missing file ends here without any notice.
        if (file.exists()) {
            ExportTask task = new ExportTask(line.getContext(), file, line.renderController.audioUri, line.title);
            task.listener = new BlueLineSaveCallback(line);
            task.execute(new Void[0]);
        }
    }

    public final BlueLine blueLine;
}
