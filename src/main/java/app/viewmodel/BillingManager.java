/*
 * Manages a single in-app product, visualizer_buy_pro, whose ownership is stored as a boolean in
 * the private visualizer_preference SharedPreferences file and mirrored into removeAdsLiveData.
 * Result callbacks on this class start an "inapp" purchase query. The purchases it returns go
 * through handlePurchases, which either acknowledges them, with acknowledgeListener recording
 * ownership on success, or records ownership directly when they are already acknowledged.
 * launchPurchaseFlow first requests SKU details for the product, then builds the buy-intent Bundle
 * itself from several client fields, and finally starts ProxyBillingActivity with the returned
 * PendingIntent. billingClient must be assigned before any method other than the two preference
 * helpers runs.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import c.d.a.a.c0;
import c.d.a.a.c_2;
import c.d.a.a.e_2;
import c.d.a.a.f_2;
import c.d.a.a.g_2;
import c.d.a.a.h_2;
import c.d.a.a.i_2;
import c.d.a.a.j_2;
import c.d.a.a.k_2;
import c.d.a.a.q;
import c.d.a.a.u;
import c.d.a.a.v;
import c.d.a.a.w;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.cytatec.musicviewer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager implements i_2, e_2 {
    /**
     * Shared by all BillingViewModel instances; only BillingViewModel assigns it, once, on its
     * first construction.
     */
    public static BillingManager instance;

    /**
     * Null after construction; BillingViewModel assigns it right after creating the manager, and
     * every query, acknowledge and launch path dereferences it, so none of them may run before
     * that assignment.
     */
    public c_2 billingClient;

    public Application application;

    /**
     * Stays null until SkuPriceListener receives a result with code 0 and at least one SKU, then
     * holds that SKU's "price" string.
     */
    public String proPrice;

    /**
     * Created in the constructor and seeded by BillingViewModel from the stored flag; afterwards
     * this class only ever sets it to true, at the moment ownership is recorded.
     */
    public MutableLiveData<Boolean> removeAdsLiveData;

    /**
     * Reads the flag under the key from R.string.pref_remove_ads_key and returns false when it has
     * never been written.
     */
    public boolean isRemoveAdsPurchased() {
        return this.application.getSharedPreferences("visualizer_preference", Context.MODE_PRIVATE).getBoolean(application.getResources().getString(R.string.pref_remove_ads_key), false);
    }

    /**
     * For each purchase, collects its product ids from the JSON held in purchase.c and acts only
     * when the first id is visualizer_buy_pro. An unacknowledged purchase is acknowledged through
     * the client and recorded later by acknowledgeListener, while an acknowledged one is recorded
     * here directly.
     */
    public final void handlePurchases(List<Purchase> purchases) {

        for (Purchase purchase : purchases) {
            Objects.requireNonNull(purchase);
            // Example: {"productIds":["visualizer_buy_pro","x"]} yields [visualizer_buy_pro, x],
            // and a JSON with only "productId":"visualizer_buy_pro" yields [visualizer_buy_pro].
            List<String> productIds = new ArrayList<>();
            JSONObject mJson = purchase.c;
            if (mJson.has("productIds")) {
                JSONArray productIdsJson = mJson.optJSONArray("productIds");
                if (productIdsJson != null) {
                    for (int i = 0; i < productIdsJson.length(); ++i) {
                        productIds.add(productIdsJson.optString(i));
                    }
                }
            } else if (mJson.has("productId")) {
                productIds.add(mJson.optString("productId"));
            }
            // Only the first id is compared, so a purchase listing this product at a later
            // position is ignored.
            if (productIds.get(0).equals("visualizer_buy_pro")) {
                JSONObject mJson2 = purchase.c;
                int purchaseState = mJson2.optInt("purchaseState", 1);
                if ((purchaseState != 4 ? 1 : 2) == 1) {
                    // A missing "acknowledged" field defaults to true, so such a purchase takes
                    // the record-directly branch instead of being acknowledged.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        JSONObject mJson3 = purchase.c;
                        // Prefers the "token" field and falls back to "purchaseToken"; for
                        // example, a JSON with only "purchaseToken":"t" gives "t", and with
                        // neither field optString yields an empty string, which the isEmpty check
                        // below rejects.
                        String purchaseToken = mJson3.optString("token", mJson3.optString("purchaseToken"));
                        if (purchaseToken != null) {
                            c.d.a.a.a acknowledgeParams = new c.d.a.a.a();
                            acknowledgeParams.a = purchaseToken;
                            // Every failure below is reported to this same listener, whose handler
                            // ignores any code other than 0, so a failed acknowledgment leaves the
                            // stored flag and the LiveData unchanged.
                            c.d.a.a.b ackPurchaseResponseListener = acknowledgeListener;
                            c.d.a.a.d client = (c.d.a.a.d) billingClient;
                            // Each precondition failure passes a fixed result from q to the
                            // listener and then continues with the next purchase instead of
                            // abandoning the rest of the list.
                            if (!client.a()) {
                                ackPurchaseResponseListener.a(q.l);
                                continue;
                            }
                            if (TextUtils.isEmpty(acknowledgeParams.a)) {
                                c.g.b.b.e.e.a.f("BillingClient", "Please provide a valid purchase token.");
                                ackPurchaseResponseListener.a(q.i);
                                continue;
                            }
                            if (!client.k) {
                                ackPurchaseResponseListener.a(q.b);
                                continue;
                            }
                            // Submits a v built from the client, the params and the listener,
                            // together with 30000L and a u wrapping the same listener; the
                            // listener is called directly here only when h returns null.
                            Future submit = client.h(new v(client, acknowledgeParams
                                    , ackPurchaseResponseListener), 30000L, new u(ackPurchaseResponseListener), client.e());
                            // A null Future sends the result of client.g() to the listener
                            // instead.
                            if (submit == null) {
                                ackPurchaseResponseListener.a(client.g());
                            }
                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    } else {
                        // Guarded by the stored flag, so repeated queries that return the same
                        // acknowledged purchase set the flag, post true and show the toast only
                        // once.
                        if(!isRemoveAdsPurchased()){
                            setRemoveAdsPurchased(true);
                            removeAdsLiveData.setValue(true);
                            Toast.makeText(application, "You have already purchased the pro version.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the acknowledgment outcome: only code 0 records ownership, posts true and shows the
     * success toast, and any other code is dropped without feedback to the user.
     */
    public c.d.a.a.b acknowledgeListener = new c.d.a.a.b() {
        @Override
        public void a(g_2 billingResult) {
            if (billingResult.a == 0) {
                setRemoveAdsPurchased(true);
                removeAdsLiveData.setValue(true);
                Toast.makeText(application, "You have purchased the pro version.", Toast.LENGTH_LONG).show();
            }
        }
    };


    /**
     * commit() writes synchronously, so a following isRemoveAdsPurchased call already sees the new
     * value; false is written only by PurchaseQueryListener, when a query finds no purchases.
     */
    public final void setRemoveAdsPurchased(boolean status) {
        this.application.getSharedPreferences("visualizer_preference", Context.MODE_PRIVATE).edit()
                .putBoolean(application.getResources().getString(R.string.pref_remove_ads_key), status).commit();
    }

    /**
     * Purchase-update handler: code 0 with a non-null list handles that list directly, code 7
     * re-queries "inapp" purchases and handles whatever that returns, and code 1 or any other code
     * does nothing.
     */
    public void f(g_2 billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchases != null) {
            handlePurchases(purchases);
        } else if (responseCode == 1) {

        } else if (responseCode == 7) {
            // Unlike PurchaseQueryListener, this anonymous listener neither fetches the price nor
            // clears the stored flag when the list is empty; an empty list simply makes
            // handlePurchases do nothing.
            billingClient.b("inapp", new h_2() {
                @Override
                public void a(g_2 billingResult, List<Purchase> purchases) {
                    if (purchases != null) {
                        handlePurchases(purchases);
                    }
                }
            });
        }
    }

    /**
     * Result handler: on code 0 it queries owned "inapp" purchases through PurchaseQueryListener,
     * and on any other code nothing is queried and the stored flag stays as it was.
     */
    @Override
    public void a(g_2 billingResult) {
        if (billingResult.a == 0) {
            billingClient.b("inapp", new PurchaseQueryListener(this));
        }
    }

    /**
     * Calls d(this) again whenever client.a() is false, passing this manager so that the next a()
     * result reaches the handler above and re-runs the purchase query.
     */
    @Override
    public void b(){
        if(!billingClient.a()){
            billingClient.d(this);
        }
    }

    /**
     * Leaves billingClient null; BillingViewModel creates and assigns it after this constructor
     * returns.
     */
    public BillingManager(Application application){
        this.application = application;
        removeAdsLiveData = new MutableLiveData<Boolean>();
    }

    /**
     * Requests details of visualizer_buy_pro as an "inapp" SKU and builds and starts the buy flow
     * on baseActivity from the callback; every outcome, whether a toast or the started activity,
     * is produced inside that callback.
     */
    public final void launchPurchaseFlow(Activity baseActivity) {
        List<String> list = new ArrayList();
        list.add("visualizer_buy_pro");
        ArrayList<String> skuList = new ArrayList<>(list);
        c_2 billingClient = BillingManager.this.billingClient;
        j_2 skuDetailsParams = new j_2();
        skuDetailsParams.a = "inapp";
        skuDetailsParams.b = skuList;
        billingClient.c(skuDetailsParams, new k_2() {
            @Override
            public void a(g_2 billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.a == 0) {
                    // Only the first returned SKU is used, so the list handed on always has
                    // exactly one element.
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        SkuDetails skuDetails = skuDetailsList.get(0);
                        ArrayList<SkuDetails> mSkuDetailsParamsList = new ArrayList<>();
                        mSkuDetailsParamsList.add(skuDetails);
                        // With exactly one element, this check and the null check below pass
                        // unless that element is null, and the multi-SKU type and package-name
                        // checks are skipped.
                        if (mSkuDetailsParamsList.isEmpty()) {
                            throw new IllegalArgumentException("SkuDetails must be provided.");
                        }
                        int count = mSkuDetailsParamsList.size();
                        for (int i = 0; i < count; i++) {
                            SkuDetails skuDetails1 = mSkuDetailsParamsList.get(i);
                            if (skuDetails1 == null) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                        }
                        if (mSkuDetailsParamsList.size() <= 1) {

                        } else {
                            SkuDetails skuDetails1 = mSkuDetailsParamsList.get(0);
                            String skuType = skuDetails1.b();
                            int count2 = mSkuDetailsParamsList.size();
                            for (int i = 0; i < count2; i++) {
                                SkuDetails sku = mSkuDetailsParamsList.get(i);
                                if (skuType.equals("play_pass_subs") || sku.b().equals("play_pass_subs") || skuType.equals(sku.b())) {
                                } else {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                            String firstSkuPackageName = skuDetails1.c();
                            int count3 = mSkuDetailsParamsList.size();
                            for (int i = 0; i < count3; i++) {
                                SkuDetails sku = mSkuDetailsParamsList.get(i);
                                if (skuType.equals("play_pass_subs") || sku.b().equals("play_pass_subs") || firstSkuPackageName.equals(sku.c())) {
                                } else {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                        f_2 flowParams = new f_2();

                        // flowParams.a is true when the SKU's c() string is non-empty; every other
                        // field is left null, 0 or false, so hasExtraParams below always equals
                        // this value.
                        flowParams.a = !mSkuDetailsParamsList.get(0).c().isEmpty();
                        flowParams.b = null;
                        flowParams.d = null;
                        flowParams.c = null;
                        flowParams.e = 0;
                        flowParams.f = mSkuDetailsParamsList;
                        flowParams.g = false;

                        c_2 billingClient = BillingManager.this.billingClient;
                        Activity activity = baseActivity;
                        c.d.a.a.d client = (c.d.a.a.d) billingClient;
                        // Each failure branch from here on passes a fixed result through client.f
                        // and starts no activity.
                        if (client.a() == false) {
                            client.f(q.l);
                        } else {
                            ArrayList<SkuDetails> flowSkuDetails = new ArrayList<>();
                            flowSkuDetails.addAll(flowParams.f);
                            SkuDetails skuDetails1 = flowSkuDetails.get(0);
                            String skuType = skuDetails1.b();
                            // Only a SKU whose type is "subs" needs client.h to be set; any other
                            // type passes this check.
                            if (skuType.equals("subs") && !client.h) {
                                c.g.b.b.e.e.a.f("BillingClient", "Current client doesn't support subscriptions.");
                                client.f(q.n);
                            } else {
                                boolean vrFlow = flowParams.g;
                                boolean hasAccountId = flowParams.b != null;
                                boolean hasProfileId = flowParams.d != null;
                                boolean hasProrationMode = flowParams.e != 0;
                                boolean hasPackageName = flowParams.a;
                                // Example: a SKU with a non-empty c() makes hasPackageName true,
                                // hence hasExtraParams true, so the flow then needs client.j, and
                                // without it q.g is reported.
                                boolean hasExtraParams = vrFlow || hasAccountId || hasProfileId || hasProrationMode || hasPackageName;
                                if (hasExtraParams && !client.j) {
                                    c.g.b.b.e.e.a.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    client.f(q.g);
                                } else if (flowSkuDetails.size() <= 1 || client.o) {
                                    // Builds a comma-separated SKU list for logging; for example,
                                    // SKUs A and B give "A, B", and a single SKU gives just its
                                    // String.valueOf form.
                                    String skuListString = "";
                                    for (int i = 0; i < flowSkuDetails.size(); i++) {
                                        String prefix = String.valueOf(skuListString);
                                        String skuString = String.valueOf(flowSkuDetails.get(i));
                                        skuListString = prefix + skuString;
                                        if (i < flowSkuDetails.size() - 1) {
                                            String current = String.valueOf(skuListString);
                                            skuListString = current.concat(", ");
                                        }
                                    }
                                    c.g.b.b.e.e.a.e("BillingClient", "Constructing buy intent for " + skuListString + ", item type: " + skuType);

                                    Callable callable;
                                    // When client.j is set, a detailed Bundle is built and passed
                                    // to c0; otherwise w receives only the SKU and its type.
                                    if (client.j) {
                                        boolean pendingPurchasesSupported = client.k;
                                        boolean pendingPurchasesEnabled = client.p;
                                        String libraryVersion = client.b;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                                        int prorationMode = flowParams.e;
                                        if (prorationMode != 0) {
                                            bundle.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.b)) {
                                            bundle.putString("accountId", flowParams.b);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d)) {
                                            bundle.putString("obfuscatedProfileId", flowParams.d);
                                        }
                                        if (flowParams.g) {
                                            bundle.putBoolean("vr", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.c)) {
                                            bundle.putString("oldSkuPurchaseToken", flowParams.c);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        // The pending-purchases entry is added only when both
                                        // client.k and client.p are true.
                                        if (!pendingPurchasesSupported || !pendingPurchasesEnabled) {
                                        } else {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();

                                        boolean hasOfferIdToken = false;
                                        boolean hasOfferId = false;
                                        boolean hasOfferType = false;
                                        boolean hasSerializedDocId = false;
                                        // Every SKU adds one entry to each offer list, even an
                                        // empty one, so those lists stay index-aligned with
                                        // flowSkuDetails; each list is sent only if at least one
                                        // entry is non-empty or non-zero. For example, offer ids
                                        // "" and "x" send ["", "x"].
                                        for (int i = 0; i < flowSkuDetails.size(); i++) {
                                            SkuDetails skuDetails2 = flowSkuDetails.get(i);
                                            String parsedOfferIdToken = "";
                                            // Unlike the offer lists, tokens are added only when
                                            // non-empty, so this list can be shorter than the SKU
                                            // list.
                                            if (!skuDetails2.b.optString("skuDetailsToken").isEmpty()) {
                                                skuDetailsTokens.add(skuDetails2.b.optString("skuDetailsToken"));
                                            }
                                            String skuJson = skuDetails2.a;
                                            // A parse failure is swallowed and leaves the token as
                                            // "", which then counts as absent.
                                            try {
                                                JSONObject skuJsonObject = new JSONObject(skuJson);
                                                parsedOfferIdToken = skuJsonObject.optString("offer_id_token");

                                            } catch (JSONException e) {

                                            }
                                            String offerIdToken = parsedOfferIdToken;
                                            String offerId = skuDetails2.b.optString("offer_id");
                                            int offerType = skuDetails2.b.optInt("offer_type");
                                            String serializedDocId = skuDetails2.b.optString("serializedDocid");
                                            offerIdTokens.add(offerIdToken);
                                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                            offerIds.add(offerId);
                                            hasOfferId |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(offerType);
                                            hasOfferType |= offerType != 0;
                                            hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                            serializedDocIds.add(serializedDocId);
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        // Offer id tokens need client.m; without it q.h is
                                        // reported and the callback returns before any buy intent
                                        // is requested.
                                        if (hasOfferIdToken) {
                                            if (!client.m) {
                                                client.f(q.h);
                                                return;
                                            }
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        }
                                        if (hasOfferId) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (hasOfferType) {
                                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        if (hasSerializedDocId) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        boolean hasSkuPackageName = !TextUtils.isEmpty(skuDetails1.c());
                                        if (hasSkuPackageName) {
                                            bundle.putString("skuPackageName", skuDetails1.c());
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }
                                        // SKUs after the first are sent by id and type; with the
                                        // single SKU used here this block does not run.
                                        if (flowSkuDetails.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(flowSkuDetails.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(flowSkuDetails.size() - 1);
                                            for (int i3 = 1; i3 < flowSkuDetails.size(); i3++) {
                                                additionalSkus.add(flowSkuDetails.get(i3).a());
                                                additionalSkuTypes.add(flowSkuDetails.get(i3).b());
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                        // Forwards the PROXY_PACKAGE extra of the launching
                                        // activity's intent, plus that package's versionName
                                        // looked up through client.e's PackageManager, or "package
                                        // not found" when the lookup fails.
                                        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                            String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", stringExtra);
                                            try {
                                                bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // Takes the first matching value: 15 when client.n is set
                                        // and the SKU has a package name, else 9 when client.k is
                                        // set, else 7 for a vr flow, else 6. Because flowParams.g
                                        // is false here, the result is 15, 9 or 6.
                                        int apiVersion = client.n && hasSkuPackageName ? 15 : client.k ? 9 : flowParams.g ? 7 : 6;
                                        callable = new c0(client, apiVersion, skuDetails1, skuType, flowParams, bundle);
                                    } else {
                                        callable = new w(client, skuDetails1, skuType);
                                    }
                                    // The Future is waited on for at most 5000 ms below; the
                                    // Bundle it yields carries the response code, the debug
                                    // message and the BUY_INTENT.
                                    Future future = client.h(callable, 5000L, null, client.c_4);
                                    try {
                                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int code = c.g.b.b.e.e.a.a(buyIntentBundle, "BillingClient");
                                        String debugMessage = c.g.b.b.e.e.a.d(buyIntentBundle, "BillingClient");
                                        // A non-zero code is passed through client.f together with
                                        // the debug message, and no activity is started.
                                        if (code != 0) {
                                            c.g.b.b.e.e.a.f("BillingClient", "Unable to buy item, Error response code: " + code);
                                            g_2 result = new g_2();
                                            result.a = code;
                                            result.b = debugMessage;
                                            client.f(result);
                                            return;
                                        }
                                        // The PendingIntent is not sent directly; it is wrapped in
                                        // an Intent for ProxyBillingActivity, which is started
                                        // from the caller's activity.
                                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                        activity.startActivity(intent);
                                    } catch (TimeoutException | CancellationException e) {
                                        String skus = String.valueOf(skuListString);
                                        c.g.b.b.e.e.a.f("BillingClient", new StringBuilder(skus.length() + 68).append("Time out while launching billing flow: ; for sku: ").append(skus).append("; try to reconnect").toString());
                                        client.f(q.m);
                                    } catch (Exception e) {
                                        String skus = String.valueOf(skuListString);
                                        c.g.b.b.e.e.a.f("BillingClient", new StringBuilder(skus.length() + 69).append("Exception while launching billing flow: ; for sku: ").append(skus).append("; try to reconnect").toString());
                                        client.f(q.l);
                                    }
                                } else {
                                    c.g.b.b.e.e.a.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                    client.f(q.o);
                                }
                            }
                        }
                    }
                    else {
                        // Posted through runOnUiThread so the toast is shown on the main thread,
                        // whatever thread runs this callback.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(application,"Purchase Item not Found", Toast.LENGTH_SHORT ).show();
                            }
                        });
                    }
                } else{
                    // A non-zero result from the details request shows its debug message b.
                    Toast.makeText(application," Error "+billingResult.b, Toast.LENGTH_SHORT ).show();
                }
            }
        });
    }
}
