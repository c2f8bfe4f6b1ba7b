/*
 * Finishes a gallery export by closing the render dialog, showing a long toast that names the
 * saved file, and asking MainActivity to show an ad.
 */
package app.gallery.ui;

import android.widget.Toast;

import app.transcode.ExportTask;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.ui.gallery.GalleryFragment;

public final class GalleryExportCallback implements ExportTask.FinishListener {
    public final GalleryFragment fragment;

    @Override
    public final void onFinished() {
        GalleryFragment fragment = this.fragment;
        // exportDialog is created by GalleryRenderDialogListener before recording starts, so it
        // must exist by now.
        fragment.exportDialog.dismiss();
        // The toast text is a fixed prefix, then musicPath, then .mp4; a name of clip gives
        // .../clip.mp4.
        Toast.makeText(fragment.getContext(), "Saved to :/storage/emulated/0/Movies/Viberaiser/" + fragment.musicPath + ".mp4", Toast.LENGTH_LONG).show();
        ((MainActivity) fragment.getActivity()).showAd();
    }

    public GalleryExportCallback(GalleryFragment fragment) {
        this.fragment = fragment;
    }
}
