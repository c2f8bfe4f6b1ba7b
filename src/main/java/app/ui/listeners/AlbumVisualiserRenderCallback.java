/*
 * Exports the video once a render ends. When onCompleted fires, the file at the path in
 * visualiser.selectedTitle is paired with the controller's audio URI and
 * visualiser.selectedMusicPath in an ExportTask that reports to an AlbumVisualiserSaveCallback.
 * The start and stop hooks are empty.
 */
package app.ui.listeners;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;
import com.cytatec.musicviewer.ui.AlbumVisualiser;

import java.io.File;
import java.util.Objects;

public class AlbumVisualiserRenderCallback implements PlaybackCallback {
  public final AlbumVisualiser visualiser;

  @Override
  public void onCompleted() {
    Objects.requireNonNull(visualiser);
    File source = new File(visualiser.selectedTitle);
    // No export starts, and the save callback is never reached, when the rendered file is absent.
    if (source.exists()) {
      ExportTask exportTask = new ExportTask(visualiser.getContext(), source,
          visualiser.visualizerController.audioUri, visualiser.selectedMusicPath);
      exportTask.listener = new AlbumVisualiserSaveCallback(visualiser);
      exportTask.execute();
    }
  }

  public AlbumVisualiserRenderCallback(AlbumVisualiser visualizer) {
    this.visualiser = visualizer;
  }

  @Override
  public void onStarted() {
  }

  @Override
  public void onStopped() {
  }
}
