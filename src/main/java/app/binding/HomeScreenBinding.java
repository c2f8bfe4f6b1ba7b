/*
 * Holds a home screen's root ConstraintLayout, AdView banner, four gallery cards, edit form and a
 * FullPlayerBinding footer, each bound beforehand and kept in a final field.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

public final class HomeScreenBinding {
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
  public final FullPlayerBinding footerPanel;

  /**
   * Four parameters share the GalleryItemBinding type, so argument order alone decides which card
   * becomes addPanel, deletePanel, galleryPanel or textPanel; a swap compiles without warning.
   */
  public HomeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull GalleryItemBinding addPanel, @NonNull GalleryItemBinding deletePanel,
      @NonNull GalleryItemBinding galleryPanel, @NonNull GalleryItemBinding textPanel,
      @NonNull PlayerBinding player, @NonNull EditTextsBinding editPanel,
      @NonNull FullPlayerBinding footerPanel) {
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
