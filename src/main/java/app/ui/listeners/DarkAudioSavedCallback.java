/*
 * After export, closes the progress dialog, shows a toast naming musicTitle, and asks the hosting
 * MainActivity to showAd.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.transcode.ExportTask;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.ui.DarkAudioFragment;

public final class DarkAudioSavedCallback implements ExportTask.FinishListener {

    public final DarkAudioFragment fragment;

    public DarkAudioSavedCallback(DarkAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinished() {
        // dialog must already be set, as the name dialog does.
        fragment.dialog.dismiss();
        Toast.makeText(
                this.fragment.getContext(), 
                "Saved to :/storage/emulated/0/Movies/Viberaiser/" + fragment.musicTitle + ".mp4", 
                Toast.LENGTH_LONG
        ).show();
        ((MainActivity) fragment.getActivity()).showAd();
    }
}
