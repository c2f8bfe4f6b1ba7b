/* Stand-in for the image picker library (not served here): the system picker for the mime types asked for. */
package c.f.a.b.g;

import android.content.DialogInterface;

/** Hears the camera-or-gallery dialog close, and passes that on when given a listener. */
public class c_2 implements DialogInterface.OnDismissListener {
    public final DialogInterface.OnDismissListener listener;

    public c_2(DialogInterface.OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
