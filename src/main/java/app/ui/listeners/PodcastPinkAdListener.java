/*
 * Implements c.g.b.b.a.v.c_2 with a callback that does nothing; the constructor ignores its
 * argument.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.PodcastFragmentPink;

public class PodcastPinkAdListener implements c.g.b.b.a.v.c_2
{
    public PodcastPinkAdListener(final PodcastFragmentPink pink) {
    }
    
    @Override
    public void a(final c.g.b.b.a.v.b b) {
    }
}
