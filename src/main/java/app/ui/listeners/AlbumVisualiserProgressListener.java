/*
 * Refreshes AlbumVisualiser's footer on each MediaController progress tick: labelOne gets the
 * supplied time text, and labelTwo gets the track's total length formatted by the controller's
 * timeFormatter.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.widget.TextView;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.AlbumVisualiser;

public final class AlbumVisualiserProgressListener implements MediaController.PlaybackProgressListener {
    public final AlbumVisualiser fragment;

    public AlbumVisualiserProgressListener(AlbumVisualiser albumVisualiser) {
        this.fragment = albumVisualiser;
    }

    @Override
    public final void onProgress(long positionMs, String timeText, int progress) {
        AlbumVisualiser albumVisualiser = this.fragment;
        // timeText is shown as the title. The position and the progress are not used.
        albumVisualiser.binding.footerPanel.labelOne.setText(timeText);
        TextView textView = albumVisualiser.binding.footerPanel.labelTwo;
        MediaController mediaController = albumVisualiser.visualizerController;
        MediaPlayer mediaPlayer = mediaController.mediaPlayer;
        // Without a MediaPlayer the label becomes a single space; otherwise the int from
        // getDuration is widened to long for formatTime, and it is recomputed on every tick.
        textView.setText(mediaPlayer != null ? mediaController.timeFormatter.formatTime((long) mediaPlayer.getDuration()) : " ");
    }
}
