/*
 * Stateless dialog click handler; one shared INSTANCE serves since it holds no fields and changes
 * nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.DarkAudioFragment;

public final class DarkAudioDefaultClickListener implements DialogInterface.OnClickListener {

    public static final DarkAudioDefaultClickListener INSTANCE = new DarkAudioDefaultClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // only reads the mode; the value is not used
        int mode = DarkAudioFragment.DEFAULT_MODE;
    }
}
