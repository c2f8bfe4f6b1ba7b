/*
 * Observes a Boolean for DiscFragment: the value is stored in isPremium, a false value triggers ad
 * setup only while adView is still null, and a true value hides the binding's banner.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.DiscFragment;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public final class DiscFragmentAdObserver implements Observer<Boolean> {
    public final DiscFragment fragment;
    public final View view;

    public DiscFragmentAdObserver(DiscFragment discFragment, View view) {
        this.fragment = discFragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Boolean bool) {
        DiscFragment discFragment = this.fragment;
        View view = this.view;
        Objects.requireNonNull(discFragment);
        discFragment.isPremium = bool;
        if (!bool.booleanValue()) {
            if (discFragment.adView == null) {
                ((MainActivity) discFragment.getActivity()).showAd();
                c.f.a.b.c_2.s(discFragment.getContext(), new DiscFragmentAdListener(discFragment));
                discFragment.adView = view.findViewById(R.id.adView);
                // The request is built from a new builder with no options set, then passed to the
                // adView found in the view given at construction.
                c.g.b.b.a.e_2.a builder = new c.g.b.b.a.e_2.a();
                c.g.b.b.a.e_2 adRequest = new c.g.b.b.a.e_2(builder);
                discFragment.adView.a(adRequest);
                return;
            }
            return;
        }
        discFragment.binding.adView.setVisibility(View.GONE);
    }
}
