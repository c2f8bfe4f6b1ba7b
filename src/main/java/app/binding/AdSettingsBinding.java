/*
 * Holds an ad-carrying settings screen's root layout, AdView, edit form and a
 * VisualizerDiscBinding settings panel; unlike its sibling ad screens it has no gallery card
 * fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

public final class AdSettingsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final EditTextsBinding editPanel;

  @NonNull
  public final VisualizerDiscBinding settingsPanel;

  public AdSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull PlayerBinding player, @NonNull EditTextsBinding editPanel,
      @NonNull VisualizerDiscBinding settingsPanel) {
    this.rootView = rootView;
    this.adView = adView;
    this.editPanel = editPanel;
    this.settingsPanel = settingsPanel;
  }
}
