package app.gallery.ui;

import android.view.View;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.gallery.GalleryFragment;
import com.google.android.gms.ads.AdView;

import f.q.p;

import java.util.Objects;

/**
 * Takes a Boolean premium flag, also stored in exportConfirmed; non-premium users get an ad,
 * premium users get the container hidden.
 */
public final class GalleryAdLoadedObserver implements p {
    public final GalleryFragment fragment;
    public final View view;

    @Override
    public final void a(Object act) {
        GalleryFragment fragment = this.fragment;
        View view = this.view;
        Boolean isPremium = (Boolean) act;
        if (Objects.requireNonNull(fragment) != null) {
            fragment.exportConfirmed = isPremium;
            if (!isPremium) {
                // adView is set inside this branch, so later notifications never request a second
                // ad.
                if (fragment.adView == null) {
                    ((MainActivity) fragment.g()).showAd();
                    c.f.a.b.c_2.s(fragment.m(), new GalleryAdListener(fragment));
                    fragment.adView = (AdView) view.findViewById(R.id.adView);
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
