/* Stand-in for the colour picker library (not served here): a dialog of colours. */
package c.f.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

/** A dialog listing colours by name; picking one tells the listener. */
public class b {
    public static final String[] NAMES = {"White", "Black", "Red", "Yellow", "Green", "Blue", "Pink"};
    public static final String[] HEX = {"#FFFFFF", "#000000", "#F44336", "#FFEB3B", "#4CAF50", "#2196F3", "#E91E63"};

    public final Context context;

    public b(Context context) {
        this.context = context;
    }

    /** Shows the dialog. */
    public void a(c.f.a.a.f.a listener) {
        new AlertDialog.Builder(context)
                .setItems(NAMES, (dialog, which) -> listener.a(Color.parseColor(HEX[which]), HEX[which]))
                .show();
    }
}
