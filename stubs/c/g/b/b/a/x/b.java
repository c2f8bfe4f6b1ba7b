/* Stand-in for Google Mobile Ads (not served here): nothing is fetched; a banner or an interstitial is a plain view that says it is an ad. */
package c.g.b.b.a.x;

import c.g.b.b.a.k_2;

/** Hears an interstitial's load. */
public abstract class b {

    /** Failed. */
    public void a(k_2 loadAdError) {
    }

    /** Loaded: the interstitial. */
    public void b(Object interstitialAd) {
    }
}
