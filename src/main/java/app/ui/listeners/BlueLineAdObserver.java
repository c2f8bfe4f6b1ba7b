/*
 * Observes a purchase flag and shows or hides BlueLine's banner. On false it saves the flag in
 * isPremium, asks MainActivity to show an ad and calls c_2.s with the context and a new
 * BlueLineAdListener. It then finds adView in the given container and passes it a freshly built
 * e_2 request. On true it hides the bound adView.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.BlueLine;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public final class BlueLineAdObserver implements Observer<Boolean> {
  public final BlueLine blueLine;

  @Override
  public final void onChanged(Boolean purchased) {
    View container = this.adContainer;
    BlueLine owner = this.blueLine;
    Objects.requireNonNull(owner);
    owner.isPremium = purchased;
    // The Boolean is unboxed here, so a null value throws NullPointerException.
    if (!purchased) {
      // Because adView is assigned inside this branch, the ad setup runs at most once; later false
      // values only update isPremium.
      if (owner.adView == null) {
        ((MainActivity) owner.getActivity()).showAd();
        c.f.a.b.c_2.s(owner.getContext(), new BlueLineAdListener(owner));
        owner.adView = container.findViewById(R.id.adView);
        c.g.b.b.a.e_2.a builder = new c.g.b.b.a.e_2.a();
        c.g.b.b.a.e_2 adRequest = new c.g.b.b.a.e_2(builder);
        owner.adView.a(adRequest);
      }
    } else {
      owner.binding.adView.setVisibility(View.GONE);
    }
  }

  public final View adContainer;

  public BlueLineAdObserver(BlueLine blueLine, View adContainer) {
    this.blueLine = blueLine;
    this.adContainer = adContainer;
  }
}
