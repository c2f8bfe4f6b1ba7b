/*
 * Implements c.g.b.b.a.v.c_2 with a callback that does nothing; the constructor ignores its
 * argument.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.FragmentGrey;

public class FragmentGreyAdListener implements c.g.b.b.a.v.c_2
{
    public FragmentGreyAdListener(final FragmentGrey grey) {
    }
    
    @Override
    public void a(final c.g.b.b.a.v.b b) {
    }
}
