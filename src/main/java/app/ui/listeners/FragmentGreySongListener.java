/*
 * Passes each AudioCapture from the MediaController to the visualizer view in the detail panel,
 * together with FragmentGrey's renderEffect.
 */
package app.ui.listeners;

import app.animate.MediaController;
import app.audio.capture.AudioCapture;
import com.cytatec.musicviewer.ui.FragmentGrey;

public final class FragmentGreySongListener implements MediaController.DataListener {
  public final FragmentGrey fragment;

  @Override
  public final void onAudioReady(AudioCapture info) {
    fragment.binding.detailPanel.visualizer.setAudio(info, fragment.renderEffect);
  }

  public FragmentGreySongListener(FragmentGrey fragment) {
    this.fragment = fragment;
  }
}
