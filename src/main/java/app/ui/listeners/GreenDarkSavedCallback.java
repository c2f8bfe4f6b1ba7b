/*
 * After export, closes exportDialog, shows a toast naming titleText, and asks the hosting
 * MainActivity to showAd.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.transcode.ExportTask;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.ui.GreenDarkFragment;

public final class GreenDarkSavedCallback implements ExportTask.FinishListener {

    public final GreenDarkFragment fragment;

    public GreenDarkSavedCallback(GreenDarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinished() {
        fragment.exportDialog.dismiss();
        Toast.makeText(
                this.fragment.getContext(), 
                "Saved to :/storage/emulated/0/Movies/Viberaiser/" + fragment.titleText + ".mp4", 
                Toast.LENGTH_LONG
        ).show();
        ((MainActivity) fragment.getActivity()).showAd();
    }
}
