/*
 * Dialog click handler with no visible effect. It holds no state, so one shared INSTANCE serves
 * every dialog that uses it.
 */
package app.home.ui;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.home.HomeFragment;

public final class HomeNoOpListener implements DialogInterface.OnClickListener {

    public static final HomeNoOpListener INSTANCE = new HomeNoOpListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // value unused; the read only loads HomeFragment
        int requestCode = HomeFragment.TEMPLATE_NONE;
    }
}
