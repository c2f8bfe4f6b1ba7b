/*
 * Handles the result of the "inapp" purchase query started by BillingManager.a. A non-empty list
 * goes to handlePurchases, while a null or empty list sends a details request for
 * visualizer_buy_pro, whose SkuPriceListener stores the price, and clears the stored ownership
 * flag.
 */
package app.viewmodel;

import c.d.a.a.c_2;
import c.d.a.a.g_2;
import c.d.a.a.h_2;
import c.d.a.a.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PurchaseQueryListener implements h_2 {
    public final BillingManager billingManager;

    public PurchaseQueryListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }


    @Override
    public final void a(g_2 billingResult, List purchases) {
        BillingManager billingManager = this.billingManager;
        Objects.requireNonNull(billingManager);
        if (purchases != null && purchases.size() > 0) {
            billingManager.handlePurchases(purchases);
        } else{
            List<String> list = new ArrayList();
            list.add("visualizer_buy_pro");
            ArrayList<String> skuList = new ArrayList<>(list);
            c_2 billingClient = billingManager.billingClient;
            j_2 skuDetailsParams = new j_2();
            skuDetailsParams.a = "inapp";
            skuDetailsParams.b = skuList;
            billingClient.c(skuDetailsParams, new SkuPriceListener(billingManager));
            // The flag is written false once the details request has been issued, whatever that
            // request returns; removeAdsLiveData is not updated here.
            billingManager.setRemoveAdsPurchased(false);
        }
    }
}
