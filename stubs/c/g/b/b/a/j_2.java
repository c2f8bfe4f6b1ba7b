/* Stand-in for Google Mobile Ads (not served here): nothing is fetched; a banner or an interstitial is a plain view that says it is an ad. */
package c.g.b.b.a;

/** Hears a full-screen ad being shown and closed. */
public abstract class j_2 {

    /** Shown. */
    public void a() {
    }

    /** Could not be shown. */
    public void b(a adError) {
    }

    /** Closed. */
    public void c() {
    }
}
