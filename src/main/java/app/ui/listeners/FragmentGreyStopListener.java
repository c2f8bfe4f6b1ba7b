/*
 * When MediaController playback ends, stops FragmentGrey's filterHelper recording, but only when
 * filterHelper is non-null and reports isRecording. Otherwise the callback does nothing.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;
import com.cytatec.musicviewer.ui.FragmentGrey;

public final class FragmentGreyStopListener implements MediaController.EndListener
{
    public final FragmentGrey fragment;
    
    @Override
    public final void onEnded() {
        final FragmentGrey fragment = this.fragment;
        final VisualizerPlayer filterHelper = fragment.filterHelper;
        if (filterHelper != null && filterHelper.isRecording()) {
            fragment.filterHelper.stopRecording();
        }
    }
    
    public FragmentGreyStopListener(final FragmentGrey fragmentGrey) {
        this.fragment = fragmentGrey;
    }
}
