/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package c.d.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Hears purchases made or failed. */
public interface i_2 {
    void f(g_2 result, List<Purchase> purchases);
}
