/*
 * Observes a purchase flag for FragmentGrey and switches its banner accordingly. The value is
 * saved in isProUser. When the flag is false and no adView has been bound yet, it asks
 * MainActivity to show an ad, calls c_2.s with a FragmentGreyAdListener, locates adView in the
 * captured container and passes it a new e_2 request. When the flag is true, the bound adView is
 * hidden.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.FragmentGrey;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public final class FragmentGreyAdObserver implements Observer<Boolean> {
  public final FragmentGrey fragment;

  @Override
  public final void onChanged(Boolean purchased) {
    View container = this.adContainer;
    FragmentGrey owner = this.fragment;
    Objects.requireNonNull(owner);
    owner.isProUser = purchased;
    // Unboxing here throws on a null value.
    if (!purchased) {
      if (owner.adView == null) {
        ((MainActivity) owner.getActivity()).showAd();
        c.f.a.b.c_2.s(owner.getContext(), new FragmentGreyAdListener(owner));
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

  public FragmentGreyAdObserver(FragmentGrey fragment, View adContainer) {
    this.fragment = fragment;
    this.adContainer = adContainer;
  }
}
