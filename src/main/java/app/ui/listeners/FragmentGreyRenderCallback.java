/*
 * Turns a finished FragmentGrey render into a saved video. onCompleted takes the file whose path
 * the render dialog stored in subtitleText and, if it exists, runs an ExportTask with the player
 * controller's audio URI and titleText as the name. The export finishes through
 * FragmentGreyRenderDoneListener.
 */
package app.ui.listeners;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;
import com.cytatec.musicviewer.ui.FragmentGrey;

import java.io.File;
import java.util.Objects;

public class FragmentGreyRenderCallback implements PlaybackCallback {
  public final FragmentGrey fragment;

  @Override
  public void onCompleted() {
    Objects.requireNonNull(fragment);
    File source = new File(fragment.subtitleText);
    if (source.exists()) {
      ExportTask exportTask = new ExportTask(fragment.getContext(), source,
          fragment.playerController.audioUri, fragment.titleText);
      exportTask.listener = new FragmentGreyRenderDoneListener(fragment);
      exportTask.execute();
    }
  }

  @Override
  public void onStarted() {

  }

  @Override
  public void onStopped() {

  }

  public FragmentGreyRenderCallback(FragmentGrey fragment) {
    this.fragment = fragment;
  }
}
