/*
 * Export-finished callback for GreyBlueFragment: it closes exportDialog, shows a long toast built
 * from lastTitle plus .mp4, then asks MainActivity to show an ad.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.transcode.ExportTask;
import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.ui.GreyBlueFragment;

public final class GreyBlueSaveCallback implements ExportTask.FinishListener {
    public final GreyBlueFragment fragment;

    public GreyBlueSaveCallback(GreyBlueFragment greyBlueFragment) {
        this.fragment = greyBlueFragment;
    }

    @Override
    public final void onFinished() {
        GreyBlueFragment greyBlueFragment = this.fragment;
        // exportDialog is created by GreyBlueRenderClickListener before recording, and it is
        // dismissed before the ad request.
        greyBlueFragment.exportDialog.dismiss();
        Toast.makeText(greyBlueFragment.getContext(), new StringBuilder("Saved to :/storage/emulated/0/Movies/Viberaiser/").append(greyBlueFragment.lastTitle).append(".mp4").toString(), Toast.LENGTH_LONG).show();
        ((MainActivity) greyBlueFragment.getActivity()).showAd();
    }
}
