/*
 * Reacts to a Boolean LiveData value for the gallery screen. It stores the value on the fragment
 * as exportConfirmed, then either hides the bound ad view or runs the ad setup chain once for the
 * given root view. The fragment's activity must be a MainActivity, because it is cast to call
 * showAd.
 */
package app.gallery.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.gallery.GalleryFragment;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public final class GalleryAdLoadedObserver implements Observer<Boolean> {
    public final GalleryFragment fragment;
    public final View view;

    /**
     * The value is unboxed, so a null emission throws NullPointerException.
     */
    @Override
    public final void onChanged(Boolean isPremium) {
        GalleryFragment fragment = this.fragment;
        View view = this.view;
        if (Objects.requireNonNull(fragment) != null) {
            fragment.exportConfirmed = isPremium;
            if (!isPremium) {
                // Once adView holds the found view, later false values skip this block, e.g. two
                // false emissions run the setup once.
                if (fragment.adView == null) {
                    ((MainActivity) fragment.getActivity()).showAd();
                    c.f.a.b.c_2.s(fragment.getContext(), new GalleryAdListener(fragment));
                    fragment.adView = view.findViewById(R.id.adView);
                    c.g.b.b.a.e_2.a requestBuilder = new c.g.b.b.a.e_2.a();
                    c.g.b.b.a.e_2 adRequest_ = new c.g.b.b.a.e_2(requestBuilder);
                    fragment.adView.a(adRequest_);
                }
            } else {
                fragment.binding.adView.setVisibility(View.GONE);
            }
        }


    }

    public GalleryAdLoadedObserver(GalleryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

}
