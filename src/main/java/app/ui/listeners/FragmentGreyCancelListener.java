/*
 * Dialog button handler for FragmentGrey. It first stops filterHelper's recording when
 * filterHelper exists and is recording, then stops playerController if it is set. Each step is
 * skipped on its own null or idle state, so either can run without the other.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.animate.MediaController;
import app.render.egl.VisualizerPlayer;
import com.cytatec.musicviewer.ui.FragmentGrey;

public final class FragmentGreyCancelListener implements DialogInterface.OnClickListener
{
    public final FragmentGrey fragment;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final FragmentGrey fragment = this.fragment;
        final VisualizerPlayer filterHelper = fragment.filterHelper;
        if (filterHelper != null && filterHelper.isRecording()) {
            fragment.filterHelper.stopRecording();
        }
        final MediaController playerController = fragment.playerController;
        if (playerController != null) {
            playerController.stop();
        }
    }
    
    public FragmentGreyCancelListener(final FragmentGrey fragmentGrey) {
        this.fragment = fragmentGrey;
    }
}
