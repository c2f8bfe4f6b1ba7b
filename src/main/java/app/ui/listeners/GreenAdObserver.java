/*
 * Applies a Boolean LiveData value to a GreenDarkFragment. The value is copied into isProUser. A
 * false value sets up the adView once, through MainActivity.showAd, c_2.s and an e_2 handed to
 * adView.a, while a true value hides binding.adView.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.GreenDarkFragment;

import c.f.a.b.c_2;
import c.g.b.b.a.e_2;

public final class GreenAdObserver implements Observer<Boolean> {

    public final GreenDarkFragment fragment;
    public final View adContainer;

    public GreenAdObserver(GreenDarkFragment fragment, View adContainer) {
        this.fragment = fragment;
        this.adContainer = adContainer;
    }

    @Override
    public final void onChanged(Boolean isProUser) {
        GreenDarkFragment fragment1 = this.fragment;
        View adContainer = this.adContainer;
        fragment1.isProUser = isProUser;
        // A null value throws here when it is unboxed.
        if (!isProUser) {
            // The setup runs only while adView is still null, so only the first false emission
            // does the work, unlike HomeAdObserver. The fragment's activity must be a MainActivity
            // for the cast below.
            if (fragment1.adView == null) {
                ((MainActivity)fragment1.getActivity()).showAd();
                c_2.s(fragment1.getContext(), new GreenDarkFragmentAdListener(fragment1));
                fragment1.adView = adContainer.findViewById(R.id.adView);
                e_2.a builder = new e_2.a();
                e_2 request = new e_2(builder);
                fragment1.adView.a(request);
            }
        } else {
            fragment1.binding.adView.setVisibility(View.GONE);
        }
    }
}
