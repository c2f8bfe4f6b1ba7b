/*
 * Holds an ad-carrying detail screen's root layout, AdView, add card and edit form, plus a
 * VisualizerBinding kept as detailPanel, all bound before construction and stored in final fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

public final class AdDetailBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final GalleryItemBinding addPanel;

  @NonNull
  public final EditTextsBinding editPanel;

  @NonNull
  public final VisualizerBinding detailPanel;

  public AdDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull GalleryItemBinding addPanel, @NonNull PlayerBinding player,
      @NonNull EditTextsBinding editPanel, @NonNull VisualizerBinding detailPanel) {
    this.rootView = rootView;
    this.adView = adView;
    this.addPanel = addPanel;
    this.editPanel = editPanel;
    this.detailPanel = detailPanel;
  }
}
