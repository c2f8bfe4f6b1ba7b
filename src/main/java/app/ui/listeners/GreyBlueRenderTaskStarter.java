/*
 * Completion hook on GreyBlueFragment's ExportPlayer: start and stop are ignored, and on
 * completion the file at lastText is exported with previewController's audio URI under lastTitle,
 * reporting to GreyBlueSaveCallback.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.GreyBlueFragment;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;

import java.io.File;
import java.util.Objects;

public class GreyBlueRenderTaskStarter implements PlaybackCallback {
    public final GreyBlueFragment fragment;

    public GreyBlueRenderTaskStarter(GreyBlueFragment greyBlueFragment) {
        this.fragment = greyBlueFragment;
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onCompleted() {
        GreyBlueFragment greyBlueFragment = this.fragment;
        Objects.requireNonNull(greyBlueFragment);
        File file = new File(greyBlueFragment.lastText);
        // A missing output file skips the export, so the save callback never dismisses the dialog
        // from GreyBlueRenderClickListener.
        if (file.exists()) {
            ExportTask exportTask = new ExportTask(greyBlueFragment.getContext(), file, greyBlueFragment.previewController.audioUri, greyBlueFragment.lastTitle);
            exportTask.listener = new GreyBlueSaveCallback(greyBlueFragment);
            exportTask.execute(new Void[0]);
        }
    }
}
