/*
 * Completion hook on DarkAudioFragment's ExportPlayer, installed by DarkAudioSetupTask; start and
 * stop events are ignored.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.DarkAudioFragment;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;

import java.io.File;
import java.util.Objects;

public class DarkAudioRenderTaskStarter implements PlaybackCallback {
    public final DarkAudioFragment fragment;

    public DarkAudioRenderTaskStarter(DarkAudioFragment darkAudioFragment) {
        this.fragment = darkAudioFragment;
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onCompleted() {
        DarkAudioFragment darkAudioFragment = this.fragment;
        Objects.requireNonNull(darkAudioFragment);
        // musicArtist is used as the recorded file's path; if nothing exists there, no export
        // starts and no save callback fires.
        File file = new File(darkAudioFragment.musicArtist);
        if (file.exists()) {
            ExportTask exportTask = new ExportTask(darkAudioFragment.getContext(), file, darkAudioFragment.mediaController.audioUri, darkAudioFragment.musicTitle);
            // The listener is set before execute, so it is already in place when the task runs.
            exportTask.listener = new DarkAudioSavedCallback(darkAudioFragment);
            exportTask.execute(new Void[0]);
        }
    }
}
