/* Stand-in for the image picker library (not served here): the system picker for the mime types asked for. */
package c.f.a.b.g;

import android.content.DialogInterface;

/** The camera-or-gallery dialog's cancel button. */
public class b implements DialogInterface.OnClickListener {
    public final c.f.a.b.a listener;

    public b(c.f.a.b.a listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.a(null);
    }
}
