/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package c.d.a.a;

/** Hears an acknowledgement. */
public interface b {
    void a(g_2 result);
}
