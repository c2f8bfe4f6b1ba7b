/*
 * Listener passed to DarkAudioFragment's ad setup call; it keeps no fragment reference and ignores
 * the result it receives.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.DarkAudioFragment;

public class DarkAudioAdListener implements c.g.b.b.a.v.c_2 {
    public DarkAudioAdListener(DarkAudioFragment darkAudioFragment) {
    }

    @Override
    public void a(c.g.b.b.a.v.b result) {
    }
}
