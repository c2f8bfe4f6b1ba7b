/*
 * Forwards each AudioCapture that MediaController reports as ready to the lyrics panel's
 * visualizer view, paired with the fragment's visualizerController.
 */
package app.ui.lyrics;

import app.animate.MediaController;
import app.audio.capture.AudioCapture;

import com.cytatec.musicviewer.ui.lyrics.LyricsFragment;

public final class LyricsSelectionListener implements MediaController.DataListener {
    public final LyricsFragment fragment;

    @Override
    public final void onAudioReady(AudioCapture dataWrapper) {
        LyricsFragment fragment = this.fragment;
        fragment.binding.visualizerPanel.visualizer.setAudio(dataWrapper, fragment.visualizerController);
    }

    public LyricsSelectionListener(LyricsFragment fragment) {
        this.fragment = fragment;
    }
}
