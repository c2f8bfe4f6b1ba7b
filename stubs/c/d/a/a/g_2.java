/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package c.d.a.a;

/** A billing call's result: response code and debug message. */
public class g_2 {
    public int a;
    public String b;
}
