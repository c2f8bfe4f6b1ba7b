/* Stand-in for the image picker library (not served here): the system picker for the mime types asked for. */
package c.f.a.b.g;

import android.content.DialogInterface;

/** The camera-or-gallery dialog was cancelled. */
public class a implements DialogInterface.OnCancelListener {
    public final c.f.a.b.a listener;

    public a(c.f.a.b.a listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.a(null);
    }
}
