/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package c.d.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

/** Acknowledges the owned purchase with the given token. */
public class v implements Callable<Void> {
    final d client;
    final a params;
    final b listener;

    public v(d client, a params, b listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        // Unlike Play Billing, which acknowledges through the Play Store, this only marks matching
        // entries of client.owned.
        g_2 result = q.i;
        for (Purchase purchase : client.owned) {
            if (params.a.equals(purchase.c.optString("purchaseToken"))) {
                purchase.c.put("acknowledged", true);
                result = q.result(0, "");
            }
        }
        g_2 answer = result;
        client.e().post(() -> listener.a(answer));
        return null;
    }
}
