/*
 * When MediaController reports the end of playback, stops GreyBlueFragment's renderPreset
 * recording if renderPreset exists and isRecording is true. Otherwise state is left untouched.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;
import com.cytatec.musicviewer.ui.GreyBlueFragment;

public final class GreyBlueFragmentStopListener implements MediaController.EndListener
{
    public final GreyBlueFragment fragment;
    
    @Override
    public final void onEnded() {
        final GreyBlueFragment fragment = this.fragment;
        final VisualizerPlayer renderPreset = fragment.renderPreset;
        if (renderPreset != null && renderPreset.isRecording()) {
            fragment.renderPreset.stopRecording();
        }
    }
    
    public GreyBlueFragmentStopListener(final GreyBlueFragment greyBlueFragment) {
        this.fragment = greyBlueFragment;
    }
}
