/* Stand-in for the Play Billing library (not served here): a store with nothing for sale, so no purchase is owned and a purchase flow ends not bought. */
package c.d.a.a;

import java.util.ArrayList;

/** The products asked for: type and ids. */
public class j_2 {
    public String a;
    public ArrayList<String> b;
}
