/*
 * Stateless click handler for a SpaceBlue dialog; a click has no effect beyond reading a static
 * constant.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.SpaceBlue;

public final class SpaceBlueNoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared single instance, since the class has no state.
     */
    public static final SpaceBlueNoOpClickListener INSTANCE = new SpaceBlueNoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The value read here is not used.
        int flag = SpaceBlue.DEFAULT_FLAG;
    }
}
