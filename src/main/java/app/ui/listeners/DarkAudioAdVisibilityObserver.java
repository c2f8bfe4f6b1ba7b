/*
 * Observes a Boolean for DarkAudioFragment: the value goes into isPremium, a false value runs the
 * ad setup once, and a true value hides the binding's banner.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.DarkAudioFragment;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public final class DarkAudioAdVisibilityObserver implements Observer<Boolean> {
    public final DarkAudioFragment fragment;
    public final View view;

    public DarkAudioAdVisibilityObserver(DarkAudioFragment darkAudioFragment, View view) {
        this.fragment = darkAudioFragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Boolean bool) {
        DarkAudioFragment darkAudioFragment = this.fragment;
        View view = this.view;
        // Throws NullPointerException at once if the observer was built with a null fragment.
        Objects.requireNonNull(darkAudioFragment);
        darkAudioFragment.isPremium = bool;
        if (!bool.booleanValue()) {
            // A non-null adView means setup already ran, so repeated false values do nothing.
            if (darkAudioFragment.adView == null) {
                ((MainActivity) darkAudioFragment.getActivity()).showAd();
                c.f.a.b.c_2.s(darkAudioFragment.getContext(), new DarkAudioAdListener(darkAudioFragment));
                darkAudioFragment.adView = view.findViewById(R.id.adView);
                c.g.b.b.a.e_2.a builder = new c.g.b.b.a.e_2.a();
                c.g.b.b.a.e_2 adRequest = new c.g.b.b.a.e_2(builder);
                darkAudioFragment.adView.a(adRequest);
                return;
            }
            return;
        }
        darkAudioFragment.binding.adView.setVisibility(View.GONE);
    }
}
