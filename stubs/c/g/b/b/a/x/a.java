/* Stand-in for Google Mobile Ads (not served here): nothing is fetched; a banner or an interstitial is a plain view that says it is an ad. */
package c.g.b.b.a.x;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.g.b.b.a.e_2;
import c.g.b.b.a.j_2;

/** An interstitial: a full-screen dialog that says "Ad". */
public class a {

    j_2 callback;

    /** Loads an interstitial; nothing is fetched, so it is there at once. */
    public static void a(Context context, String adUnitId, e_2 request, b loadCallback) {
        // Never calls loadCallback.a, which the real SDK uses when a load fails.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a()));
    }

    /** Sets who hears it shown and closed. */
    public void b(j_2 callback) {
        this.callback = callback;
    }

    /** Shows it over the activity. */
    public void show(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(d -> {
                    if (callback != null) callback.c();
                })
                .show();
        if (callback != null) callback.a();
    }
}
