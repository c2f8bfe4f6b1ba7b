/*
 * Observes a purchase flag for PodcastFragment and stores it in hasPurchased. When the flag is
 * false and no adView is bound yet, it asks MainActivity to show an ad and calls c_2.s with a
 * PodcastAdListener. It then looks up adView inside the captured container and passes it a newly
 * built e_2 request. When the flag is true, it hides the adView in viewBinding.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.PodcastFragment;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public final class PodcastAdObserver implements Observer<Boolean> {
  public final PodcastFragment podcastFragment;

  @Override
  public final void onChanged(Boolean adStatus) {
    View container = this.adContainer;
    PodcastFragment podcastFragment = this.podcastFragment;
    Objects.requireNonNull(podcastFragment);
    podcastFragment.hasPurchased = adStatus;
    if (!adStatus) {
      // Because adView is set just below, repeated false values skip this setup.
      if (podcastFragment.adView == null) {
        ((MainActivity) podcastFragment.getActivity()).showAd();
        c.f.a.b.c_2.s(podcastFragment.getContext(), new PodcastAdListener(podcastFragment));
        podcastFragment.adView = container.findViewById(R.id.adView);
        c.g.b.b.a.e_2.a builder = new c.g.b.b.a.e_2.a();
        c.g.b.b.a.e_2 adRequest = new c.g.b.b.a.e_2(builder);
        podcastFragment.adView.a(adRequest);
      }
    } else {
      podcastFragment.viewBinding.adView.setVisibility(View.GONE);
    }
  }

  public final View adContainer;

  public PodcastAdObserver(PodcastFragment podcastFragment, View adContainer) {
    this.podcastFragment = podcastFragment;
    this.adContainer = adContainer;
  }
}
