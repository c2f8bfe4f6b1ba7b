/*
 * Playback-end hook for SpaceBlue that stops renderer's recording, so a render started from the
 * beginning ends with the song.
 */
package app.ui.listeners;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.SpaceBlue;

public final class SpaceBlueStopCallback implements MediaController.EndListener {
    public final SpaceBlue fragment;

    public SpaceBlueStopCallback(SpaceBlue spaceBlue) {
        this.fragment = spaceBlue;
    }

    @Override
    public final void onEnded() {
        SpaceBlue spaceBlue = this.fragment;
        // Does nothing when there is no renderer or it is not recording.
        if (spaceBlue.renderer != null && spaceBlue.renderer.isRecording()) {
            spaceBlue.renderer.stopRecording();
        }
    }
}
