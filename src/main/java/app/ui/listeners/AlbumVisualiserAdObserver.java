/*
 * Observes a Boolean for AlbumVisualiser: each value is copied into the fragment's purchased
 * field, a false value sets up the banner once, and a true value hides the binding's banner.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.AlbumVisualiser;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public final class AlbumVisualiserAdObserver implements Observer<Boolean> {
    public final AlbumVisualiser fragment;
    public final View view;

    public AlbumVisualiserAdObserver(AlbumVisualiser albumVisualiser, View view) {
        this.fragment = albumVisualiser;
        this.view = view;
    }

    @Override
    public final void onChanged(Boolean bool) {
        AlbumVisualiser albumVisualiser = this.fragment;
        View view = this.view;
        Objects.requireNonNull(albumVisualiser);
        albumVisualiser.purchased = bool;
        if (!bool.booleanValue()) {
            // adView acts as a once-only guard: the first false value fills it, so later false
            // values return without calling showAd again or building another request.
            if (albumVisualiser.adView == null) {
                ((MainActivity) albumVisualiser.getActivity()).showAd();
                c.f.a.b.c_2.s(albumVisualiser.getContext(), new AlbumVisualiserAdListener(albumVisualiser));
                albumVisualiser.adView = view.findViewById(R.id.adView);
                c.g.b.b.a.e_2.a builder = new c.g.b.b.a.e_2.a();
                c.g.b.b.a.e_2 adRequest = new c.g.b.b.a.e_2(builder);
                albumVisualiser.adView.a(adRequest);
                return;
            }
            return;
        }
        // Only true reaches here; the view is hidden, but the adView field is left as it is.
        albumVisualiser.binding.adView.setVisibility(View.GONE);
    }
}
