/*
 * Keeps the activity's interstitialAd field in step with the two callbacks: a() clears it, while
 * b() stores the received object and hands its b() a new AdRetryCallback for the same activity.
 */
package app.listeners;

import c.g.b.b.a.x.a;

import com.cytatec.musicviewer.MainActivity;

public class AdLoadCallback extends c.g.b.b.a.x.b {
    
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void a(c.g.b.b.a.k_2 loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object interstitialAd) {
        activity.interstitialAd = (a) interstitialAd;
        activity.interstitialAd.b(new AdRetryCallback(activity));
    }
}
