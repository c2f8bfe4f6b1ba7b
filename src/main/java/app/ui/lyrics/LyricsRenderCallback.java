/*
 * Receives the lyrics export player's render events, and only completion acts on them. It passes
 * the recorded file, the audio URI and the user's name to an ExportTask that reports to
 * LyricsSaveCallback.
 */
package app.ui.lyrics;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;

import com.cytatec.musicviewer.ui.lyrics.LyricsFragment;

import java.io.File;
import java.util.Objects;

public class LyricsRenderCallback implements PlaybackCallback {
    public final LyricsFragment fragment;

    public LyricsRenderCallback(LyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        if(Objects.requireNonNull(this.fragment) != null) {
            // musicTitle holds the cache file path and lyricsText holds the typed name; both are
            // set by LyricsRenderDialogListener.
            File mediaOutputName = new File(this.fragment.musicTitle);
            // If no file was written, no export runs and the dialog stays open.
            if(mediaOutputName.exists()) {
                ExportTask exportTask = new ExportTask(this.fragment.getContext(), mediaOutputName, this.fragment.audioController.audioUri, this.fragment.lyricsText);
                exportTask.listener = new LyricsSaveCallback(this.fragment);
                exportTask.execute();
            }
        }
    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onStarted() {

    }
}
