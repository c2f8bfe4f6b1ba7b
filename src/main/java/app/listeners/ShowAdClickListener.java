/*
 * Calls launchPurchaseFlow when billingClient.a() is true; otherwise it replaces billingClient
 * with a new d built from the manager's application and passes a BuyFlowListener to its d method,
 * then dismisses pricingDialog in both cases.
 */
package app.listeners;

import android.app.Application;
import android.view.View;

import app.viewmodel.BillingManager;
import app.viewmodel.BillingViewModel;
import app.viewmodel.BuyFlowListener;

import c.d.a.a.d;

import com.cytatec.musicviewer.MainActivity;

public final class ShowAdClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShowAdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            MainActivity activity = this.activity;
            BillingViewModel viewModel = activity.viewModel;
            // With no viewModel the click does nothing and pricingDialog stays open.
            if (viewModel != null) {
                BillingManager billingManager = viewModel.billingManager;
                if (billingManager.billingClient.a()) {
                    billingManager.launchPurchaseFlow(activity);
                } else {
                    Application application = billingManager.application;
                    if (application == null) {
                        // A null application throws before billingClient is replaced, so the old
                        // client stays.
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }
                    d newClient = new d(null, true, application, billingManager);
                    billingManager.billingClient = newClient;
                    newClient.d(new BuyFlowListener(billingManager, activity));
                }
                activity.pricingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable as is, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at run time, so this cast is never checked and a checked exception escapes
        // undeclared and unwrapped.
        throw (T) thrown;
    }
}
