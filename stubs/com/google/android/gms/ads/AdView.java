/* Stand-in for Google Mobile Ads (not served here): nothing is fetched; a banner or an interstitial is a plain view that says it is an ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import c.g.b.b.a.e_2;

/** A banner: blank until an ad is asked for, then a grey bar that says "Ad". */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
    }

    /** Loads the banner. */
    public void a(e_2 request) {
        setBackgroundColor(Color.LTGRAY);
        setText("Ad");
    }
}
