/*
 * Forwards each AudioCapture that MediaController reports as ready to the recorder panel's
 * visualizer view, paired with the fragment's syncController.
 */
package app.gallery.ui;

import app.animate.MediaController;
import app.audio.capture.AudioCapture;

import com.cytatec.musicviewer.ui.gallery.GalleryFragment;

public final class GallerySelectionListener implements MediaController.DataListener {
    public final GalleryFragment fragment;

    @Override
    public final void onAudioReady(AudioCapture dataWrapper) {
        GalleryFragment fragment = this.fragment;
        fragment.binding.recorderPanel.visualizer.setAudio(dataWrapper, fragment.syncController);
    }

    public GallerySelectionListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }
}
