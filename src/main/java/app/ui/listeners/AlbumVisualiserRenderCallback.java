package app.ui.listeners;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;
import com.cytatec.musicviewer.ui.AlbumVisualiser;

import java.io.File;
import java.util.Objects;

/**
 * Recording callback that starts an ExportTask once a recording is finished. The recorded file's
 * path comes from selectedTitle. selectedMusicPath is passed as the last argument.
 */
public class AlbumVisualiserRenderCallback implements PlaybackCallback {
  public final AlbumVisualiser visualiser;

  @Override
  public void onCompleted() {
    // A null visualiser fails at once with NullPointerException. If the recorded file is missing,
    // nothing is exported and no save callback runs.
    AlbumVisualiser nullcheck = this.visualiser;
    Objects.requireNonNull(nullcheck);
    File source = new File(nullcheck.selectedTitle);
    if (source.exists()) {
      ExportTask exportTask = new ExportTask(nullcheck.getContext(), source,
          nullcheck.visualizerController.audioUri, nullcheck.selectedMusicPath);
      exportTask.listener = new AlbumVisualiserSaveCallback(nullcheck);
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
