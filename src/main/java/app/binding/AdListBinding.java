/*
 * Holds an ad-carrying list screen's root layout, AdView, add card and edit form, plus a
 * LoadingRecorderBinding kept as progressPanel, all bound beforehand and stored in final fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

public final class AdListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final GalleryItemBinding addPanel;

  @NonNull
  public final EditTextsBinding editPanel;

  @NonNull
  public final LoadingRecorderBinding progressPanel;

  /**
   * The ProgressBar and VisualizerView of the loading panel are reached through progressPanel;
   * this constructor stores references only, with no lookup or null check.
   */
  public AdListBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull GalleryItemBinding addPanel, @NonNull PlayerBinding player,
      @NonNull EditTextsBinding editPanel, @NonNull LoadingRecorderBinding progressPanel) {
    this.rootView = rootView;
    this.adView = adView;
    this.addPanel = addPanel;
    this.editPanel = editPanel;
    this.progressPanel = progressPanel;
  }
}
