/*
 * Mirrors HomeScreenBinding field for field, except that footerPanel is a MiniPlayerBinding
 * instead of a FullPlayerBinding; the root layout, AdView, four gallery cards and edit form are
 * each bound beforehand.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

public final class SecondaryScreenBinding {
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
  public final GalleryItemBinding textPanel;

  @NonNull
  public final EditTextsBinding editPanel;

  @NonNull
  public final MiniPlayerBinding footerPanel;

  /**
   * Four GalleryItemBinding parameters mean argument order alone decides which card becomes
   * addPanel, deletePanel, galleryPanel or textPanel; a swap compiles silently.
   */
  public SecondaryScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull GalleryItemBinding addPanel, @NonNull GalleryItemBinding deletePanel,
      @NonNull GalleryItemBinding galleryPanel, @NonNull GalleryItemBinding textPanel,
      @NonNull PlayerBinding player, @NonNull EditTextsBinding editPanel,
      @NonNull MiniPlayerBinding footerPanel) {
    this.rootView = rootView;
    this.adView = adView;
    this.addPanel = addPanel;
    this.deletePanel = deletePanel;
    this.galleryPanel = galleryPanel;
    this.textPanel = textPanel;
    this.editPanel = editPanel;
    this.footerPanel = footerPanel;
  }
}
