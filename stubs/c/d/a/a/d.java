/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no
 * purchase is owned and a purchase flow ends not bought. Only a test's own call to own() makes a
 * purchase owned. Calls run at once on the caller's thread; listeners hear on the main thread. */
package c.d.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** The billing client's implementation. */
public class d extends c_2 {

    /** The purchases the store holds for this user: none unless a test adds one with own(). */
    final List<Purchase> owned = new ArrayList<>();

    public final String b;
    public final Context e;
    public final Handler c_4 = new Handler(Looper.getMainLooper());
    public final i_2 listener;
    public final boolean p;
    /** What the client supports: subscriptions (h), extra buy params (j), acknowledge (k), offer
     * tokens (m), package names (n), several items (o). */
    public boolean h = true, j = true, k = true, m = true, n = true, o = true;
    boolean connected;

    public d(String version, boolean enablePendingPurchases, Context context, i_2 listener) {
        this.b = version == null ? "stand-in" : version;
        this.p = enablePendingPurchases;
        this.e = context;
        this.listener = listener;
    }

    /** Test's call: the store now holds this purchase and tells the client, as after a purchase. */
    public void own(Purchase purchase) {
        owned.add(purchase);
        c_4.post(() -> listener.f(q.result(0, ""), new ArrayList<>(owned)));
    }

    @Override
    public boolean a() {
        return connected;
    }

    @Override
    public void b(String skuType, h_2 listener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        c_4.post(() -> listener.a(g(), purchases));
    }

    @Override
    public void c(j_2 params, k_2 listener) {
        // Always an empty details list; Play Billing asks the store for those in params.
        c_4.post(() -> listener.a(g(), new ArrayList<>()));
    }

    @Override
    public void d(e_2 listener) {
        connected = true;
        c_4.post(() -> listener.a(g()));
    }

    /** Handler the results are delivered on. */
    public Handler e() {
        return c_4;
    }

    /** Reports a purchase flow's result to the purchases listener. */
    public void f(g_2 result) {
        c_4.post(() -> listener.f(result, null));
    }

    /** The connection's state as a result. */
    public g_2 g() {
        return connected ? q.result(0, "") : q.l;
    }

    /** Runs the call at once; the timeout is not needed then. */
    public <T> Future<T> h(Callable<T> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<T> task = new FutureTask<>(call);
        // Runs at once on the caller's thread, ignoring timeout, onTimeout and handler; Play
        // Billing runs it on a background executor with a timeout.
        task.run();
        return task;
    }
}
