/* Stand-in for Google Mobile Ads (not served here): nothing is fetched; a banner or an interstitial is a plain view that says it is an ad. */
package c.g.b.b.a;

/** An error loading an ad. */
public class k_2 extends a {
}
