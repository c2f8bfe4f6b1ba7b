/*
 * On playback end, stops filterHelper only when it exists and is recording, so an idle or missing
 * helper is left alone.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.ui.GreenDarkFragment;

public final class GreenDarkStopListener implements MediaController.EndListener {

    public final GreenDarkFragment fragment;

    public GreenDarkStopListener(GreenDarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEnded() {
        VisualizerPlayer helper = fragment.filterHelper;
        if (helper == null || !helper.isRecording()) {
            return;
        }
        fragment.filterHelper.stopRecording();
    }
}
