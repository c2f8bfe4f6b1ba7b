/*
 * Called when a DiscFragment export finishes: it dismisses the render dialog opened by
 * DiscFragmentRenderClickListener, shows a long toast with the chosen name plus .mp4, then asks
 * MainActivity to show an ad.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.transcode.ExportTask;
import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.ui.DiscFragment;

public final class DiscFragmentSaveCallback implements ExportTask.FinishListener {
    public final DiscFragment fragment;

    public DiscFragmentSaveCallback(DiscFragment discFragment) {
        this.fragment = discFragment;
    }

    @Override
    public final void onFinished() {
        DiscFragment discFragment = this.fragment;
        // dialog is set when the render click listener starts recording.
        discFragment.dialog.dismiss();
        Toast.makeText(discFragment.getContext(), new StringBuilder("Saved to :/storage/emulated/0/Movies/Viberaiser/").append(discFragment.musicTitle).append(".mp4").toString(), Toast.LENGTH_LONG).show();
        ((MainActivity) discFragment.getActivity()).showAd();
    }
}
