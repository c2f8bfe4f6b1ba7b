/*
 * Observes a Boolean for PodcastFragmentPink and writes it to renderStarted. On false, and only
 * while adView is still null, it asks MainActivity to show an ad, calls c_2.s with a
 * PodcastPinkAdListener, finds adView in the container given at construction and passes it a new
 * e_2 request. On true it hides the bound adView.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.PodcastFragmentPink;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public final class PodcastFragmentPinkAdObserver implements Observer<Boolean> {
  public final PodcastFragmentPink podcastPink;

  @Override
  public final void onChanged(Boolean adBool) {
    View container = this.adContainer;
    Objects.requireNonNull(podcastPink);
    podcastPink.renderStarted = adBool;
    // A null Boolean throws NullPointerException when unboxed.
    if (!adBool) {
      if (podcastPink.adView == null) {
        ((MainActivity) podcastPink.getActivity()).showAd();
        c.f.a.b.c_2.s(podcastPink.getContext(), new PodcastPinkAdListener(podcastPink));
        podcastPink.adView = container.findViewById(R.id.adView);
        c.g.b.b.a.e_2.a builder = new c.g.b.b.a.e_2.a();
        c.g.b.b.a.e_2 adRequest = new c.g.b.b.a.e_2(builder);
        podcastPink.adView.a(adRequest);
      }
    } else {
      podcastPink.binding.adView.setVisibility(View.GONE);
    }
  }

  public PodcastFragmentPinkAdObserver(PodcastFragmentPink podcastPink, View adContainer) {
    this.podcastPink = podcastPink;

    this.adContainer = adContainer;
  }

  public final View adContainer;
}
