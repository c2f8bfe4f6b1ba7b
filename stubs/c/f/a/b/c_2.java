/* Stand-in for Google Mobile Ads (not served here): nothing is fetched; a banner or an interstitial is a plain view that says it is an ad. */
package c.f.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.g.b.b.a.v.b;

/** Starts the ads SDK. */
public final class c_2 {

    public static void s(Context context, c.g.b.b.a.v.c_2 listener) {
        // Reports start-up at once, skipping SDK initialization.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b()));
    }
}
