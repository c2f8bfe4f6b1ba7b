/*
 * Implements the listener interface with an empty callback; the fragment passed in is not kept.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.GreyBlueFragment;

public class GreyBlueAdListener implements c.g.b.b.a.v.c_2 {
    public GreyBlueAdListener(GreyBlueFragment fragment) {

    }

    @Override
    public void a(c.g.b.b.a.v.b status) {}
}
