/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package c.d.a.a;

/** Reports an acknowledgement that timed out. */
public class u implements Runnable {
    final b listener;

    public u(b listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(q.m);
    }
}
