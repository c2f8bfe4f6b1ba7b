/*
 * Gathers an ad-carrying recorder-list screen's root layout, AdView banner, three gallery cards,
 * edit form and a RecorderScreenBinding panel into one holder fixed at construction. Every
 * sub-binding is built before this constructor runs, for example with GalleryItemBinding.bind for
 * the cards.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

public final class AdRecorderListBinding {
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
  public final RecorderScreenBinding recorderPanel;

  /**
   * addPanel, deletePanel and galleryPanel all take GalleryItemBinding, so the call's argument
   * order alone decides which card lands where; a swap compiles without warning.
   */
  public AdRecorderListBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull GalleryItemBinding addPanel, @NonNull GalleryItemBinding deletePanel,
      @NonNull GalleryItemBinding galleryPanel, @NonNull PlayerBinding player,
      @NonNull EditTextsBinding editPanel, @NonNull RecorderScreenBinding recorderPanel) {
    this.rootView = rootView;
    this.adView = adView;
    this.addPanel = addPanel;
    this.deletePanel = deletePanel;
    this.galleryPanel = galleryPanel;
    this.editPanel = editPanel;
    this.recorderPanel = recorderPanel;
  }
}
