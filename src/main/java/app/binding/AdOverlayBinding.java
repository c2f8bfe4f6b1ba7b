/*
 * Keeps final references to views and child bindings resolved elsewhere, so screen code reaches
 * them without further findViewById calls; the root ConstraintLayout and AdView sit beside the
 * panels.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

/**
 * Ad-backed layout that combines the add and edit panels with a VisualizerBinding exposed as
 * extraPanel.
 */
public final class AdOverlayBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final GalleryItemBinding addPanel;

  @NonNull
  public final EditTextsBinding editPanel;

  @NonNull
  public final VisualizerBinding extraPanel;

  public AdOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull GalleryItemBinding addPanel, @NonNull PlayerBinding player,
      @NonNull EditTextsBinding editPanel, @NonNull VisualizerBinding extraPanel) {
    this.rootView = rootView;
    this.adView = adView;
    this.addPanel = addPanel;
    this.editPanel = editPanel;
    this.extraPanel = extraPanel;
  }
}
