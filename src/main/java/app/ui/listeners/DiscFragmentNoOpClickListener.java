package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.DiscFragment;

/**
 * Holds no state, so a single shared instance is reused.
 */
public final class DiscFragmentNoOpClickListener implements DialogInterface.OnClickListener
{
    public static final DiscFragmentNoOpClickListener INSTANCE;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Only reads the static field; the click has no other effect
        final int defaultMode = DiscFragment.DEFAULT_MODE;
    }
    
    static {
        INSTANCE = new DiscFragmentNoOpClickListener();
    }
}
