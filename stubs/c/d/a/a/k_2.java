/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package c.d.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Hears the products' details. */
public interface k_2 {
    void a(g_2 result, List<SkuDetails> details);
}
