/*
 * Stores the "price" field of the first returned SKU into BillingManager.proPrice when the result
 * code is 0 and the list is non-empty; otherwise proPrice keeps its previous value.
 */
package app.viewmodel;

import c.d.a.a.g_2;
import c.d.a.a.k_2;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class SkuPriceListener implements k_2 {

    public final BillingManager billingManager;

    @Override
    public void a(g_2 billingResult, List<SkuDetails> skuDetails) {
        if (billingResult.a == 0 && skuDetails != null && skuDetails.size() > 0) {
            String price = skuDetails.get(0).b.optString("price");
            billingManager.proPrice = price;
        }
    }

    public SkuPriceListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

}
