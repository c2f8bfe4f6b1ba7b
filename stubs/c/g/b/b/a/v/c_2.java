/* Stand-in for Google Mobile Ads (not served here): nothing is fetched; a banner or an interstitial is a plain view that says it is an ad. */
package c.g.b.b.a.v;

/** Hears the ads SDK's start-up. */
public interface c_2 {
    void a(b status);
}
