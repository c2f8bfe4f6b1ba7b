/*
 * Observes a Boolean for SpaceBlue: the value is stored in renderStarted, a false value runs ad
 * setup once (guarded by adView being null), and a true value hides the binding's banner.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.SpaceBlue;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public final class SpaceBlueAdObserver implements Observer<Boolean> {
    public final SpaceBlue fragment;
    public final View view;

    public SpaceBlueAdObserver(SpaceBlue spaceBlue, View view) {
        this.fragment = spaceBlue;
        this.view = view;
    }

    @Override
    public final void onChanged(Boolean bool) {
        SpaceBlue spaceBlue = this.fragment;
        View view = this.view;
        Objects.requireNonNull(spaceBlue);
        spaceBlue.renderStarted = bool;
        // Unboxing throws NullPointerException if a null value is posted.
        if (!bool.booleanValue()) {
            if (spaceBlue.adView == null) {
                ((MainActivity) spaceBlue.getActivity()).showAd();
                c.f.a.b.c_2.s(spaceBlue.getContext(), new SpaceBlueAdListener(spaceBlue));
                spaceBlue.adView = view.findViewById(R.id.adView);
                c.g.b.b.a.e_2.a builder = new c.g.b.b.a.e_2.a();
                c.g.b.b.a.e_2 adRequest = new c.g.b.b.a.e_2(builder);
                spaceBlue.adView.a(adRequest);
                return;
            }
            return;
        }
        // The adView field is not touched here, only the visibility of the binding's view.
        spaceBlue.binding.adView.setVisibility(View.GONE);
    }
}
