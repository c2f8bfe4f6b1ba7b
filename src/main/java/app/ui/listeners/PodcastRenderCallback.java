/*
 * PlaybackCallback for PodcastFragment that ignores start and stop. On completion it exports the
 * file at fragment.lastText, with previewController.audioUri and lastTitle, through an ExportTask
 * whose finish goes to PodcastSaveCallback.
 */
package app.ui.listeners;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;
import com.cytatec.musicviewer.ui.PodcastFragment;

import java.io.File;

public class PodcastRenderCallback implements PlaybackCallback
{
    public final PodcastFragment fragment;
    
    @Override
    public void onStopped() {
    }
    
    @Override
    public void onStarted() {
    }
    
    @Override
    public void onCompleted() {
        final PodcastFragment fragment = this.fragment;
        final File file = new File(fragment.lastText);
        // A missing file ends the callback: no export starts and PodcastSaveCallback is never
        // called.
        if (!file.exists()) {
            return;
        }
        final ExportTask listener = new ExportTask(fragment.getContext(), file, fragment.previewController.audioUri, fragment.lastTitle);
        listener.listener = new PodcastSaveCallback(fragment);
        listener.execute(new Void[0]);
    }
    
    public PodcastRenderCallback(final PodcastFragment fragment) {
        this.fragment = fragment;
    }
}
