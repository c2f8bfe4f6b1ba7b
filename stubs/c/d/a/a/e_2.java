/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package c.d.a.a;

/** Listens to the client's connection. */
public interface e_2 {

    /** The connection is set up. */
    void a(g_2 result);

    /** The connection is lost. */
    void b();
}
