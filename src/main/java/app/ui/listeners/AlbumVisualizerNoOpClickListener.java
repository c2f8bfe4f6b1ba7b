/*
 * Provides one shared dialog click listener for AlbumVisualizerCircle whose clicks change nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.AlbumVisualizerCircle;

public final class AlbumVisualizerNoOpClickListener implements DialogInterface.OnClickListener
{
    public static final AlbumVisualizerNoOpClickListener INSTANCE;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Only reads the static field; the click has no other effect
        final int defaultCode = AlbumVisualizerCircle.NONE;
    }
    
    static {
        // The instance is created when the class loads, so every dialog can reuse INSTANCE instead
        // of making its own.
        INSTANCE = new AlbumVisualizerNoOpClickListener();
    }
}
