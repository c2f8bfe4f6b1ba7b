/*
 * Holds final references to a full-size player panel: a back icon and three further icons, four
 * text labels, a GLLinearLayout, a TextureFitView and a VisualizerView. HomeScreenBinding nests it
 * as footerPanel. It declares no bind method, so whoever builds it resolves each view first,
 * including the RelativeLayout, ZoomLayout and controls ConstraintLayout that the constructor also
 * takes.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.otaliastudios.zoom.ZoomLayout;

public final class FullPlayerBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final GLLinearLayout glRoot;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextureFitView textureView;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final VisualizerView visualizer;

  /**
   * Fifteen parameters contain four AppCompatImageView and four TextView arguments split around
   * layout containers, so a swapped pair still compiles; check call sites against the assignment
   * order below.
   */
  public FullPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull GLLinearLayout glRoot,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull RelativeLayout relativeLayout,
      @NonNull TextureFitView textureView, @NonNull ZoomLayout zoomLayout,
      @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull ConstraintLayout controlsLayout, @NonNull VisualizerView visualizer) {
    this.backIcon = backIcon;
    this.glRoot = glRoot;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.textureView = textureView;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.visualizer = visualizer;
  }
}
