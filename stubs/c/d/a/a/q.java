/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package c.d.a.a;

/** The client's fixed results. */
public final class q {
    public static final g_2 b = result(-2, "Client does not support acknowledging purchases.");
    public static final g_2 g = result(-2, "Client does not support extra params.");
    public static final g_2 h = result(-2, "Client does not support offer id tokens.");
    public static final g_2 i = result(5, "Invalid purchase token.");
    public static final g_2 l = result(-1, "Service disconnected.");
    public static final g_2 m = result(-3, "Timeout communicating with service.");
    public static final g_2 n = result(-2, "Client does not support subscriptions.");
    public static final g_2 o = result(-2, "Client does not support multi-item purchases.");

    static g_2 result(int code, String message) {
        g_2 result = new g_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
