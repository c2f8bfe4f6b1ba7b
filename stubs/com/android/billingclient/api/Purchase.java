/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase, as the store's JSON. */
public class Purchase {
    public final JSONObject c;

    /**
     * No signature argument, unlike Play Billing's.
     */
    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }
}
