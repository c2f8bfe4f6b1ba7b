/*
 * Finishes a PodcastFragment export. It dismisses fragment.exportDialog, shows a long Toast naming
 * the saved file, and calls showAd on the host, which must be a MainActivity.
 */
package app.ui.listeners;

import android.content.Context;
import android.widget.Toast;

import app.transcode.ExportTask;
import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.ui.PodcastFragment;

public final class PodcastSaveCallback implements ExportTask.FinishListener
{
    public final PodcastFragment fragment;
    
    @Override
    public final void onFinished() {
        final PodcastFragment fragment = this.fragment;
        // exportDialog is the dialog PodcastVideoNameDialogListener shows when recording starts;
        // it must exist by this point.
        fragment.exportDialog.dismiss();
        final Context context = fragment.getContext();
        final StringBuilder message = new StringBuilder("Saved to :/storage/emulated/0/Movies/Viberaiser/");
        // With lastTitle set to talk, the message ends in talk.mp4.
        message.append(fragment.lastTitle);
        message.append(".mp4");
        Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show();
        ((MainActivity)fragment.getActivity()).showAd();
    }
    
    public PodcastSaveCallback(final PodcastFragment fragment) {
        this.fragment = fragment;
    }
}
