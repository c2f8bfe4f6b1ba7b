/*
 * A dialog button handler for PodcastFragment that stops renderPreset if it exists and is
 * recording, then stops previewController if present, so the recorder is halted before playback.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.PodcastFragment;

public final class PodcastFragmentStopClickListener implements DialogInterface.OnClickListener {
  public final PodcastFragment podcastFragment;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Both guards must hold; a null or idle recorder is left alone.
    if (podcastFragment.renderPreset != null && podcastFragment.renderPreset.isRecording()) {
      podcastFragment.renderPreset.stopRecording();
    }
    if (podcastFragment.previewController != null) {
      podcastFragment.previewController.stop();
    }
  }

  public PodcastFragmentStopClickListener(PodcastFragment podcastFragment) {
    this.podcastFragment = podcastFragment;
  }
}
