/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package c.d.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Asks for a buy intent with extra params: there is no store here to give one. */
public class c0 implements Callable<Bundle> {

    public c0(d client, int apiVersion, SkuDetails details, String skuType, f_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        // Always code 3 with no buy intent; Play Billing asks the store instead.
        return unavailable();
    }

    static Bundle unavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        bundle.putString("DEBUG_MESSAGE", "Billing is unavailable here.");
        return bundle;
    }
}
