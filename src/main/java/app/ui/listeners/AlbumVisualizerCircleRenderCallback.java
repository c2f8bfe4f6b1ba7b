/*
 * Finishes a render for AlbumVisualizerCircle. On completion it looks for the rendered file at the
 * path in visualizer.artist and, if present, runs an ExportTask with the render controller's audio
 * URI and visualizer.title, reporting back through VisualizerSaveCallback. The start and stop
 * hooks are empty.
 */
package app.ui.listeners;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;
import com.cytatec.musicviewer.ui.AlbumVisualizerCircle;

import java.io.File;
import java.util.Objects;

public class AlbumVisualizerCircleRenderCallback implements PlaybackCallback {
  public final AlbumVisualizerCircle visualizer;

  @Override
  public void onCompleted() {
    Objects.requireNonNull(visualizer);
    File source = new File(visualizer.artist);
    // The export is skipped entirely if the file was never written.
    if (source.exists()) {
      ExportTask exportTask = new ExportTask(visualizer.getContext(), source,
          visualizer.renderController.audioUri, visualizer.title);
      exportTask.listener = new VisualizerSaveCallback(visualizer);
      exportTask.execute();
    }
  }

  @Override
  public void onStarted() {

  }

  @Override
  public void onStopped() {

  }

  public AlbumVisualizerCircleRenderCallback(AlbumVisualizerCircle visualizer) {
    this.visualizer = visualizer;
  }

}
