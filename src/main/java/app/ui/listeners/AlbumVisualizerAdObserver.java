/*
 * Observer for a Boolean that copies the value into visualizer.isPremium. A false value runs a
 * one-time setup of the fragment's adView, and a true value hides the binding's adView.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.AlbumVisualizerCircle;
import com.google.android.gms.ads.AdView;

public final class AlbumVisualizerAdObserver implements Observer<Boolean>
{
    public final AlbumVisualizerCircle visualizer;
    public final View rootView;
    
    @Override
    public final void onChanged(final Boolean isPremium) {
        final AlbumVisualizerCircle visualizer = this.visualizer;
        final View rootView = this.rootView;
        visualizer.isPremium = isPremium;
        // The value must not be null, because unboxing a null Boolean throws.
        if (!isPremium) {
            // Ads are set up only once per fragment
            if (visualizer.adView == null) {
                ((MainActivity)visualizer.getActivity()).showAd();
                // Passes the context and a new AlbumVisualizerCircleAdListener to c.f.a.b.c_2.s
                // before the view lookup.
                c.f.a.b.c_2.s(visualizer.getContext(), new AlbumVisualizerCircleAdListener(visualizer));
                // Storing the found view here makes the null check above skip this block on later
                // false updates. rootView must contain R.id.adView.
                visualizer.adView = rootView.findViewById(R.id.adView);
                // A request is built from a fresh builder and handed to the stored view.
                final c.g.b.b.a.e_2.a requestBuilder = new c.g.b.b.a.e_2.a();
                final c.g.b.b.a.e_2 request = new c.g.b.b.a.e_2(requestBuilder);
                visualizer.adView.a(request);
            }
        }
        else {
            // This branch reaches the view through the binding rather than the adView field, which
            // is still null if no false value came first.
            visualizer.binding.adView.setVisibility(View.GONE);
        }
    }
    
    public AlbumVisualizerAdObserver(final AlbumVisualizerCircle visualizerCircle, final View rootView) {
        this.visualizer = visualizerCircle;
        this.rootView = rootView;
    }
}
