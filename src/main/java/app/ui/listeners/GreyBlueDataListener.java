/*
 * Hands each AudioCapture from the MediaController to the queue panel's visualizer, together with
 * the fragment's paintRenderer, which is read fresh on every call.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.audio.capture.AudioCapture;
import com.cytatec.musicviewer.ui.GreyBlueFragment;

public final class GreyBlueDataListener implements MediaController.DataListener
{
    public final GreyBlueFragment fragment;
    
    @Override
    public final void onAudioReady(final AudioCapture audioCapture) {
        final GreyBlueFragment fragment = this.fragment;
        // viewBinding must still be set when audio arrives.
        fragment.viewBinding.queuePanel.visualizer.setAudio(audioCapture, fragment.paintRenderer);
    }
    
    public GreyBlueDataListener(final GreyBlueFragment greyBlueFragment) {
        this.fragment = greyBlueFragment;
    }
}
