/*
 * Observer for a Boolean that copies the value into fragment.hasPurchased. A false value triggers
 * a one-time adView setup, and a true value hides the binding's adView.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.GreyBlueFragment;
import com.google.android.gms.ads.AdView;

public final class GreyBlueAdObserver implements Observer<Boolean>
{
    public final GreyBlueFragment fragment;
    public final View rootView;
    
    @Override
    public final void onChanged(final Boolean hasPurchased) {
        final GreyBlueFragment fragment = this.fragment;
        final View rootView = this.rootView;
        fragment.hasPurchased = hasPurchased;
        // The value must not be null, because unboxing a null Boolean throws.
        if (!hasPurchased) {
            // Ads are set up only once per fragment
            if (fragment.adView == null) {
                ((MainActivity)fragment.getActivity()).showAd();
                c.f.a.b.c_2.s(fragment.getContext(), new GreyBlueAdListener(fragment));
                // Setting fragment.adView here makes later false updates skip this block. rootView
                // must contain R.id.adView.
                fragment.adView = rootView.findViewById(R.id.adView);
                final c.g.b.b.a.e_2.a requestBuilder = new c.g.b.b.a.e_2.a();
                final c.g.b.b.a.e_2 request = new c.g.b.b.a.e_2(requestBuilder);
                fragment.adView.a(request);
            }
        }
        else {
            // This branch uses viewBinding.adView, so it works even if the field above was never
            // set.
            fragment.viewBinding.adView.setVisibility(View.GONE);
        }
    }
    
    public GreyBlueAdObserver(final GreyBlueFragment fragment, final View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }
}
