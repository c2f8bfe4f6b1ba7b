/*
 * Finishes a lyrics export: it closes the render dialog, toasts the saved name, asks MainActivity
 * for an ad, and restores the panel title.
 */
package app.ui.lyrics;

import android.widget.Toast;

import app.transcode.ExportTask;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.ui.lyrics.LyricsFragment;

public final class LyricsSaveCallback implements ExportTask.FinishListener {
    public final LyricsFragment fragment;

    @Override
    public final void onFinished() {
        LyricsFragment fragment = this.fragment;
        // The dialog is created by LyricsRenderDialogListener, so it must exist by now.
        fragment.dialog.dismiss();
        // The toast text is a fixed prefix, then lyricsText, then .mp4; a name of clip gives
        // .../clip.mp4.
        Toast.makeText(fragment.getContext(), "Saved to :/storage/emulated/0/Movies/Viberaiser/" + fragment.lyricsText + ".mp4", Toast.LENGTH_LONG).show();
        ((MainActivity) fragment.getActivity()).showAd();
        // Restores the title text that LyricsRenderDialogListener cleared when recording began.
        fragment.binding.visualizerPanel.title.setText("Lyric Text");
    }

    public LyricsSaveCallback(LyricsFragment fragment) {
        this.fragment = fragment;
    }
}
