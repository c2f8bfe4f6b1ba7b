/*
 * Stateless click handler for a GreyBlueFragment dialog; a click changes nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.GreyBlueFragment;

public final class GreyBlueNoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * A single shared instance is enough because the class has no state.
     */
    public static final GreyBlueNoOpClickListener INSTANCE = new GreyBlueNoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The value read here is not used.
        int flag = GreyBlueFragment.NO_REQUEST_CODE;
    }
}
