/*
 * Holds an ad-carrying visualizer screen's root layout, AdView, add card and a
 * CompactRecorderBinding kept as visualizerPanel, all bound before construction.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

public final class AdVisualizerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final GalleryItemBinding addPanel;

  @NonNull
  public final CompactRecorderBinding visualizerPanel;

  /**
   * Besides the player binding, the parameters include the SeekPanelBinding and
   * ToolbarButtonsBinding types declared in this package; neither is looked up here.
   */
  public AdVisualizerBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull GalleryItemBinding addPanel, @NonNull PlayerBinding player,
      @NonNull SeekPanelBinding seekPanel, @NonNull ToolbarButtonsBinding toolbarButtons,
      @NonNull CompactRecorderBinding visualizerPanel) {
    this.rootView = rootView;
    this.adView = adView;
    this.addPanel = addPanel;
    this.visualizerPanel = visualizerPanel;
  }
}
