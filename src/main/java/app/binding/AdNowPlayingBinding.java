/*
 * Holds an ad-carrying now-playing screen's root layout, AdView, add card and edit form, plus a
 * NowPlayingBinding panel, each resolved by the caller and kept in final fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

public final class AdNowPlayingBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final GalleryItemBinding addPanel;

  @NonNull
  public final EditTextsBinding editPanel;

  @NonNull
  public final NowPlayingBinding nowPlayingPanel;

  /**
   * nowPlayingPanel gives access to the album art, title, artist and duration texts; the
   * constructor only stores references and checks nothing for null.
   */
  public AdNowPlayingBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull GalleryItemBinding addPanel, @NonNull PlayerBinding player,
      @NonNull EditTextsBinding editPanel, @NonNull NowPlayingBinding nowPlayingPanel) {
    this.rootView = rootView;
    this.adView = adView;
    this.addPanel = addPanel;
    this.editPanel = editPanel;
    this.nowPlayingPanel = nowPlayingPanel;
  }
}
