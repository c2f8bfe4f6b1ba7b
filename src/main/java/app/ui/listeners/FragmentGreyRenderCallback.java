package app.ui.listeners;

import app.render.egl.PlaybackCallback;
import app.transcode.ExportTask;
import com.cytatec.musicviewer.ui.FragmentGrey;

import java.io.File;
import java.util.Objects;

/**
 * Once recording ends, this starts an ExportTask on the file at subtitleText, using the player's
 * audio. titleText is the last argument and names the saved file in the toast.
 */
public class FragmentGreyRenderCallback implements PlaybackCallback {
  public final FragmentGrey fragment;

  @Override
  public void onCompleted() {
    FragmentGrey nullcheck = this.fragment;
    Objects.requireNonNull(nullcheck);
    File source = new File(nullcheck.subtitleText);
    // If the file is missing, no export runs and the done listener never dismisses exportDialog.
    if (source.exists()) {
      ExportTask exportTask = new ExportTask(nullcheck.getContext(), source,
          nullcheck.playerController.audioUri, nullcheck.titleText);
      exportTask.listener = new FragmentGreyRenderDoneListener(nullcheck);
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
