/*
 * When c() fires, interstitialAd is cleared and a.a gets the activity, the unit string, a
 * default-built e_2 and a new AdLoadCallback, whose b() attaches another AdRetryCallback, so each
 * cycle rearms the next; b() and a() do nothing.
 */
package app.listeners;

import c.g.b.b.a.x.a;

import com.cytatec.musicviewer.MainActivity;

import java.util.Objects;

public class AdRetryCallback extends c.g.b.b.a.j_2 {
    public final MainActivity activity;

    public AdRetryCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void c() {
        activity.interstitialAd = null;
        Objects.requireNonNull(activity);
        c.g.b.b.a.e_2.a builder = new c.g.b.b.a.e_2.a();
        a.a(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new c.g.b.b.a.e_2(builder), new AdLoadCallback(activity));
    }

    @Override
    public void b(c.g.b.b.a.a adError) {
    }

    @Override
    public void a() {
    }
}
