package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.PodcastFragment;

/**
 * Holds no state, so a single shared instance is reused.
 */
public final class PodcastNoOpClickListener implements DialogInterface.OnClickListener
{
    public static final PodcastNoOpClickListener INSTANCE;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Only reads the static field; the click has no other effect
        final int noRequestCode = PodcastFragment.NO_REQUEST_CODE;
    }
    
    static {
        INSTANCE = new PodcastNoOpClickListener();
    }
}
