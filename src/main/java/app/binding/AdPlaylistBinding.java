/*
 * Holds an ad-carrying playlist screen's root layout, AdView, add card and edit form, plus a
 * LoadingRecorderBinding kept as playlistPanel, each bound beforehand and stored in final fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

public final class AdPlaylistBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final GalleryItemBinding addPanel;

  @NonNull
  public final EditTextsBinding editPanel;

  @NonNull
  public final LoadingRecorderBinding playlistPanel;

  /**
   * playlistPanel has the same LoadingRecorderBinding type as AdListBinding's progressPanel, so
   * its title, progress bar and visualizer are reached the same way on both screens.
   */
  public AdPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull GalleryItemBinding addPanel, @NonNull PlayerBinding player,
      @NonNull EditTextsBinding editPanel, @NonNull LoadingRecorderBinding playlistPanel) {
    this.rootView = rootView;
    this.adView = adView;
    this.addPanel = addPanel;
    this.editPanel = editPanel;
    this.playlistPanel = playlistPanel;
  }
}
