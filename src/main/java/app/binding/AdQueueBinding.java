package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

/**
 * Ad-backed layout whose main panel is a VisualizerBinding, exposed as queuePanel, next to
 * the add and edit panels.
 */
public final class AdQueueBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final GalleryItemBinding addPanel;

  @NonNull
  public final EditTextsBinding editPanel;

  @NonNull
  public final VisualizerBinding queuePanel;

  public AdQueueBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull GalleryItemBinding addPanel, @NonNull PlayerBinding player,
      @NonNull EditTextsBinding editPanel, @NonNull VisualizerBinding queuePanel) {
    this.rootView = rootView;
    this.adView = adView;
    this.addPanel = addPanel;
    this.editPanel = editPanel;
    this.queuePanel = queuePanel;
  }
}
