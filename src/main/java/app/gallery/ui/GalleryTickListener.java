/*
 * On each playback progress tick, shows the tick's text string in the recorder panel title; the
 * time and effect id are not read.
 */
package app.gallery.ui;

import app.animate.MediaController;

import com.cytatec.musicviewer.ui.gallery.GalleryFragment;

public final class GalleryTickListener implements MediaController.PlaybackProgressListener {
    public final GalleryFragment fragment;

    @Override
    public final void onProgress(long time, String extraData, int effectId) {
        this.fragment.binding.recorderPanel.titleText.setText(extraData);
    }

    public GalleryTickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }
}
