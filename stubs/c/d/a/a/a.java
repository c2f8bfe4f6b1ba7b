/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package c.d.a.a;

/** What to acknowledge: the purchase token. */
public class a {
    public String a;
}
