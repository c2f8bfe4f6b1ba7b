/*
 * Runs when an ExportTask reports completion for a BlueLine screen. It closes blueLine.dialog,
 * shows a long Toast with the saved file name, and calls showAd on the host, which must be a
 * MainActivity.
 */
package app.ui.listeners;

import android.content.Context;
import android.widget.Toast;

import app.transcode.ExportTask;
import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.ui.BlueLine;

public final class BlueLineSaveCallback implements ExportTask.FinishListener
{
    public final BlueLine blueLine;
    
    @Override
    public final void onFinished() {
        final BlueLine blueLine = this.blueLine;
        // blueLine.dialog must have been created before the export finishes, or this throws.
        blueLine.dialog.dismiss();
        final Context context = blueLine.getContext();
        final StringBuilder message = new StringBuilder("Saved to :/storage/emulated/0/Movies/Viberaiser/");
        // For a title of song, the message ends in song.mp4 after the fixed folder prefix.
        message.append(blueLine.title);
        message.append(".mp4");
        Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show();
        ((MainActivity)blueLine.getActivity()).showAd();
    }
    
    public BlueLineSaveCallback(final BlueLine blueLine) {
        this.blueLine = blueLine;
    }
}
