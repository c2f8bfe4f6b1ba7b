/*
 * Writes the formatted playback time into labelOne of FragmentGrey's detail panel on each progress
 * update from the MediaController.
 */
package app.ui.listeners;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.FragmentGrey;

public final class FragmentGreyProgressListener implements MediaController.PlaybackProgressListener {
  public final FragmentGrey fragment;

  @Override
  public final void onProgress(long duration, String audioTime, int progress) {
    fragment.binding.detailPanel.labelOne.setText(audioTime);
  }

  public FragmentGreyProgressListener(FragmentGrey fragment) {
    this.fragment = fragment;
  }
}
