package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.FragmentGrey;

/**
 * Holds no state, so a single shared instance is reused.
 */
public final class FragmentGreyNoOpClickListener implements DialogInterface.OnClickListener
{
    public static final FragmentGreyNoOpClickListener INSTANCE;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Only reads the static field; the click has no other effect
        final int requestCode = FragmentGrey.defaultFlag;
    }
    
    static {
        INSTANCE = new FragmentGreyNoOpClickListener();
    }
}
