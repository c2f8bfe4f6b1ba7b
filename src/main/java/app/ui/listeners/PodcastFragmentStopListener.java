/*
 * When playback ends, stops PodcastFragment's renderPreset if it exists and is recording, so a
 * capture tied to the track ends with it.
 */
package app.ui.listeners;

import app.animate.MediaController;
import com.cytatec.musicviewer.ui.PodcastFragment;

public final class PodcastFragmentStopListener implements MediaController.EndListener {
  public final PodcastFragment fragment;

  @Override
  public final void onEnded() {
    if (fragment.renderPreset != null && fragment.renderPreset.isRecording()) {
      fragment.renderPreset.stopRecording();
    }
  }

  public PodcastFragmentStopListener(PodcastFragment fragment) {
    this.fragment = fragment;
  }
}
