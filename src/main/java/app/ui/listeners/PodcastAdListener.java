/*
 * Listener given to PodcastFragment's ad setup; it stores nothing and ignores its result.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.PodcastFragment;

public class PodcastAdListener implements c.g.b.b.a.v.c_2 {
    public PodcastAdListener(PodcastFragment podcastFragment) {
    }

    @Override
    public void a(c.g.b.b.a.v.b result) {
    }
}
