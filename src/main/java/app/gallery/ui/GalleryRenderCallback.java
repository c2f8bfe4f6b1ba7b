/*
 * Receives the export player's render events, and only completion acts on them. It hands the
 * recorded cache file, the controller's audio URI and the user's name to an ExportTask, whose
 * finish goes to GalleryExportCallback.
 */
package app.gallery.ui;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;

import com.cytatec.musicviewer.ui.gallery.GalleryFragment;

import java.io.File;
import java.util.Objects;

public class GalleryRenderCallback implements PlaybackCallback {
    public final GalleryFragment fragment;

    public GalleryRenderCallback(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        if (Objects.requireNonNull(this.fragment) != null) {
            File mediaOutputName = new File(this.fragment.outputName);
            // If the recording file was not written, no export runs and the render dialog stays
            // open.
            if (mediaOutputName.exists()) {
                ExportTask exportTask = new ExportTask(this.fragment.getContext(), mediaOutputName, this.fragment.visualizerController.audioUri, this.fragment.musicPath);
                exportTask.listener = new GalleryExportCallback(this.fragment);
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
