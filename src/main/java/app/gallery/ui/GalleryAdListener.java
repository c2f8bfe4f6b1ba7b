/*
 * Implements c.g.b.b.a.v.c_2 with no state: the constructor drops its fragment, and a ignores its
 * argument.
 */
package app.gallery.ui;

import com.cytatec.musicviewer.ui.gallery.GalleryFragment;

public class GalleryAdListener implements c.g.b.b.a.v.c_2 {
    public GalleryAdListener(GalleryFragment fragment) {
    }

    @Override
    public void a(c.g.b.b.a.v.b status) {
    }
}
