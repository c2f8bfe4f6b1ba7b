/*
 * Implements c.g.b.b.a.v.c_2 with a callback that does nothing; the constructor ignores its
 * argument.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.AlbumVisualiser;

public class AlbumVisualiserAdListener implements c.g.b.b.a.v.c_2
{
    public AlbumVisualiserAdListener(final AlbumVisualiser visualiser) {
    }
    
    @Override
    public void a(final c.g.b.b.a.v.b b) {
    }
}
