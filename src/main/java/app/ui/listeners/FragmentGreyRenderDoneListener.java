/*
 * Runs when FragmentGrey's export finishes. It dismisses the rendering dialog held in
 * exportDialog, toasts a save location built from titleText plus .mp4, and asks MainActivity to
 * show an ad.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.transcode.ExportTask;
import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.ui.FragmentGrey;

public final class FragmentGreyRenderDoneListener implements ExportTask.FinishListener {
  public final FragmentGrey fragment;

  @Override
  public final void onFinished() {
    // exportDialog must already have been set by FragmentGreyRenderClickListener, or this call
    // throws.
    fragment.exportDialog.dismiss();
    Toast.makeText(fragment.getContext(), "Saved to :/storage/emulated/0/Movies/Viberaiser/" + fragment.titleText + ".mp4", Toast.LENGTH_LONG)
        .show();
    ((MainActivity) fragment.getActivity()).showAd();
  }

  public FragmentGreyRenderDoneListener(FragmentGrey fragment) {
    this.fragment = fragment;
  }
}
