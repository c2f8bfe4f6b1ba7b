/*
 * PlaybackCallback for DiscFragment that acts only on completion. It takes the path held in
 * fragment.musicArtist and, if that file exists, starts an ExportTask with the file, the
 * controller's audioUri and musicTitle, reporting to DiscFragmentSaveCallback.
 */
package app.ui.listeners;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;
import com.cytatec.musicviewer.ui.DiscFragment;

import java.io.File;

public class DiscFragmentRenderCallback implements PlaybackCallback
{
    public final DiscFragment fragment;
    
    @Override
    public void onStopped() {
    }
    
    @Override
    public void onStarted() {
    }
    
    @Override
    public void onCompleted() {
        final DiscFragment fragment = this.fragment;
        final File file = new File(fragment.musicArtist);
        // A missing file ends the callback silently: no export starts and no save callback runs.
        if (!file.exists()) {
            return;
        }
        final ExportTask exportTask = new ExportTask(fragment.getContext(), file, fragment.mediaController.audioUri, fragment.musicTitle);
        exportTask.listener = new DiscFragmentSaveCallback(fragment);
        exportTask.execute(new Void[0]);
    }
    
    public DiscFragmentRenderCallback(final DiscFragment fragment) {
        this.fragment = fragment;
    }
}
