/*
 * Implements c.g.b.b.a.v.c_2 with a callback that does nothing; the constructor ignores its
 * argument.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.DiscFragment;

public class DiscFragmentAdListener implements c.g.b.b.a.v.c_2
{
    public DiscFragmentAdListener(final DiscFragment fragment) {
    }
    
    @Override
    public void a(final c.g.b.b.a.v.b b) {
    }
}
