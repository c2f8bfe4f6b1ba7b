/*
 * Provides one shared click handler, INSTANCE, whose onClick only reads GalleryFragment.NO_ACTION
 * into a local and changes no state.
 */
package app.gallery.ui;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.gallery.GalleryFragment;

public final class GalleryDismissListener implements DialogInterface.OnClickListener {
    public static final GalleryDismissListener INSTANCE = new GalleryDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
            int noAction = GalleryFragment.NO_ACTION;
    }
}
