/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package c.d.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Asks for a buy intent the old way: there is no store here to give one. */
public class w implements Callable<Bundle> {

    public w(d client, SkuDetails details, String skuType) {
    }

    @Override
    public Bundle call() {
        return c0.unavailable();
    }
}
