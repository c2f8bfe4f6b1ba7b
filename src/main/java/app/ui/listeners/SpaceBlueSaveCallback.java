/*
 * Export-finished callback for SpaceBlue: it dismisses the render dialog, shows a long toast with
 * musicName plus .mp4, then asks MainActivity to show an ad.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.transcode.ExportTask;
import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.ui.SpaceBlue;

public final class SpaceBlueSaveCallback implements ExportTask.FinishListener {
    public final SpaceBlue fragment;

    public SpaceBlueSaveCallback(SpaceBlue spaceBlue) {
        this.fragment = spaceBlue;
    }

    @Override
    public final void onFinished() {
        SpaceBlue spaceBlue = this.fragment;
        // dialog is created by SpaceBlueRenderClickListener when the render starts.
        spaceBlue.dialog.dismiss();
        Toast.makeText(spaceBlue.getContext(), new StringBuilder("Saved to :/storage/emulated/0/Movies/Viberaiser/").append(spaceBlue.musicName).append(".mp4").toString(), Toast.LENGTH_LONG).show();
        ((MainActivity) spaceBlue.getActivity()).showAd();
    }
}
