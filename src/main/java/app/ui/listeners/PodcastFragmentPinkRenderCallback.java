/*
 * Exports PodcastFragmentPink's finished render. onCompleted opens the file at the path in
 * movieTitle and, only if it exists, runs an ExportTask with the media controller's audio URI and
 * musicName, reporting to PodcastFragmentPinkRenderDoneListener. The stop and start hooks are
 * empty.
 */
package app.ui.listeners;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;
import com.cytatec.musicviewer.ui.PodcastFragmentPink;

import java.io.File;
import java.util.Objects;

public class PodcastFragmentPinkRenderCallback implements PlaybackCallback {
  public final PodcastFragmentPink podcastPink;

  @Override
  public void onStopped() {
  }

  @Override
  public void onCompleted() {
    Objects.requireNonNull(podcastPink);
    File source = new File(podcastPink.movieTitle);
    if (source.exists()) {
      ExportTask exportTask = new ExportTask(podcastPink.getContext(), source,
          podcastPink.mediaController.audioUri, podcastPink.musicName);
      exportTask.listener = new PodcastFragmentPinkRenderDoneListener(podcastPink);
      exportTask.execute();
    }
  }

  @Override
  public void onStarted() {

  }

  public PodcastFragmentPinkRenderCallback(PodcastFragmentPink podcastPink) {
    this.podcastPink = podcastPink;
  }
}
