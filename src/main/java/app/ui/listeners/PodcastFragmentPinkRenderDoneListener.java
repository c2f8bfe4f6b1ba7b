/*
 * Closes out a PodcastFragmentPink export. It dismisses podcastPink.dialog, shows a long toast
 * with a save location formed from musicName plus .mp4, then asks MainActivity to show an ad.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.transcode.ExportTask;
import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.ui.PodcastFragmentPink;

public final class PodcastFragmentPinkRenderDoneListener implements ExportTask.FinishListener {
  public final PodcastFragmentPink podcastPink;

  @Override
  public final void onFinished() {
    // dialog must be set before the export ends, or this call throws.
    podcastPink.dialog.dismiss();
    Toast.makeText(podcastPink.getContext(), "Saved to :/storage/emulated/0/Movies/Viberaiser/" + podcastPink.musicName + ".mp4",
        Toast.LENGTH_LONG).show();
    ((MainActivity) podcastPink.getActivity()).showAd();
  }

  public PodcastFragmentPinkRenderDoneListener(PodcastFragmentPink podcastPink) {
    this.podcastPink = podcastPink;
  }
}
