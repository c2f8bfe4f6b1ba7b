/*
 * Completes an AlbumVisualizerCircle export. It dismisses visualizer.dialog, shows a long Toast
 * ending in the chosen title plus .mp4, and calls showAd on the host, which must be a
 * MainActivity.
 */
package app.ui.listeners;

import android.content.Context;
import android.widget.Toast;

import app.transcode.ExportTask;
import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.ui.AlbumVisualizerCircle;

public final class VisualizerSaveCallback implements ExportTask.FinishListener
{
    public final AlbumVisualizerCircle visualizer;
    
    @Override
    public final void onFinished() {
        final AlbumVisualizerCircle visualizer = this.visualizer;
        // visualizer.dialog is the rendering dialog VideoNameDialogListener shows; it must be
        // non-null here.
        visualizer.dialog.dismiss();
        final Context context = visualizer.getContext();
        final StringBuilder message = new StringBuilder("Saved to :/storage/emulated/0/Movies/Viberaiser/");
        // A title of demo yields a message ending in demo.mp4.
        message.append(visualizer.title);
        message.append(".mp4");
        Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show();
        ((MainActivity)visualizer.getActivity()).showAd();
    }
    
    public VisualizerSaveCallback(final AlbumVisualizerCircle visualizer) {
        this.visualizer = visualizer;
    }
}
