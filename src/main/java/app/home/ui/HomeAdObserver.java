/*
 * Responds to a Boolean LiveData for the home screen. A false value calls c_2.s with a
 * HomeAdLoadListener, looks up the adView in the given container and hands it a freshly built e_2.
 * A true value hides that view instead.
 */
package app.home.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.home.HomeFragment;

import c.f.a.b.c_2;
import c.g.b.b.a.e_2;

public final class HomeAdObserver implements Observer<Boolean> {

    public final HomeFragment fragment;
    public final View adContainer;

   public HomeAdObserver(HomeFragment fragment, View adContainer) {
        this.fragment = fragment;
        this.adContainer = adContainer;
    }

    @Override
    public final void onChanged(Boolean allow) {
        HomeFragment fragment1 = this.fragment;
        View adContainer = this.adContainer;
        // A null value throws here when it is unboxed. Nothing checks for an existing adView, so
        // every false emission repeats the whole setup and replaces fragment.adView.
        if(!allow) {
            c_2.s( fragment1.getContext(), new HomeAdLoadListener( fragment1 )) ;
            fragment1.adView = adContainer.findViewById(R.id.adView);
            e_2.a builder = new e_2.a();
            e_2 request = new e_2(builder);
            fragment1.adView.a(request);
        }else{
            adContainer.findViewById( R.id.adView).setVisibility(View.GONE);
        }
    }
}
