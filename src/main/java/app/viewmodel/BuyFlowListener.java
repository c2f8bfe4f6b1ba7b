/*
 * Listener that starts the purchase flow on the stored activity once a result with code 0 arrives,
 * and otherwise shows a short toast with "Error" and the result's message; b() does nothing.
 */
package app.viewmodel;

import android.app.Activity;
import android.widget.Toast;

import c.d.a.a.e_2;
import c.d.a.a.g_2;

public class BuyFlowListener implements e_2 {

    public final BillingManager billingManager;
    public final Activity activity;


    @Override
    public void a(g_2 billingResult) {
        if (billingResult.a == 0) {
            billingManager.launchPurchaseFlow(activity);
        } else {
            Toast toast = Toast.makeText(billingManager.application, "Error " + billingResult.b, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void b() {

    }

    public BuyFlowListener(BillingManager billingManager, Activity activity) {
        this.billingManager = billingManager;
        this.activity = activity;
    }
}
