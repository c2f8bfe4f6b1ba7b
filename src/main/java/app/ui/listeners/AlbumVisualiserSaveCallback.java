/*
 * Final step of an AlbumVisualiser export: the ExportTask calls it when done, and it closes the
 * render dialog, shows a long toast naming the output, then asks MainActivity to show an ad.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.transcode.ExportTask;
import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.ui.AlbumVisualiser;

public final class AlbumVisualiserSaveCallback implements ExportTask.FinishListener {
    public final AlbumVisualiser fragment;

    public AlbumVisualiserSaveCallback(AlbumVisualiser albumVisualiser) {
        this.fragment = albumVisualiser;
    }

    @Override
    public final void onFinished() {
        AlbumVisualiser albumVisualiser = this.fragment;
        albumVisualiser.dialog.dismiss();
        // The name in the message comes from selectedMusicPath with .mp4 appended.
        Toast.makeText(albumVisualiser.getContext(), new StringBuilder("Saved to :/storage/emulated/0/Movies/Viberaiser/").append(albumVisualiser.selectedMusicPath).append(".mp4").toString(), Toast.LENGTH_LONG).show();
        ((MainActivity) albumVisualiser.getActivity()).showAd();
    }
}
