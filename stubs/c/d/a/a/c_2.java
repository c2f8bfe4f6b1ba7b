/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package c.d.a.a;

/** The billing client. */
public abstract class c_2 {

    /** Whether the client is connected. */
    public abstract boolean a();

    /** Queries the owned purchases of a type. */
    public abstract void b(String skuType, h_2 listener);

    /** Queries the details of the products asked for. */
    public abstract void c(j_2 params, k_2 listener);

    /** Connects the client. */
    public abstract void d(e_2 listener);
}
