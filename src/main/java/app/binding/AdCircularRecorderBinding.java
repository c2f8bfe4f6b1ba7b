/*
 * Gathers an ad-carrying screen's root ConstraintLayout, its AdView banner and the sub-bindings
 * for its gallery cards, edit form and circular recorder panel into one holder whose references
 * are fixed at construction. Nothing here looks up views, so callers bind each sub-panel first,
 * for example with GalleryItemBinding.bind, and pass the results in.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

public final class AdCircularRecorderBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final GalleryItemBinding addPanel;

  @NonNull
  public final GalleryItemBinding deletePanel;

  @NonNull
  public final GalleryItemBinding galleryPanel;

  @NonNull
  public final EditTextsBinding editPanel;

  @NonNull
  public final CircularRecorderBinding circularRecorderPanel;

  public AdCircularRecorderBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull GalleryItemBinding addPanel, @NonNull GalleryItemBinding deletePanel,
      @NonNull GalleryItemBinding galleryPanel, @NonNull PlayerBinding player,
      @NonNull EditTextsBinding editPanel,
      @NonNull CircularRecorderBinding circularRecorderPanel) {
    this.rootView = rootView;
    this.adView = adView;
    this.addPanel = addPanel;
    this.deletePanel = deletePanel;
    this.galleryPanel = galleryPanel;
    this.editPanel = editPanel;
    this.circularRecorderPanel = circularRecorderPanel;
  }
}
