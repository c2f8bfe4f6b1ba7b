/*
 * Holds final references to a compact player panel: five icon images, two text labels, a
 * GLLinearLayout, a TextureFitView and a VisualizerView. SecondaryScreenBinding keeps it as
 * footerPanel, where HomeScreenBinding uses FullPlayerBinding. Callers resolve every view
 * themselves because no bind method is declared.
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

public final class MiniPlayerBinding {
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final GLLinearLayout glRoot;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final TextureFitView textureView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final VisualizerView visualizer;

  /**
   * Five AppCompatImageView parameters are split by glRoot after the second one, so iconThree is
   * the first image after glRoot; swapping two icons compiles silently and wires the wrong view.
   */
  public MiniPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull GLLinearLayout glRoot, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconFour, @NonNull AppCompatImageView iconFive,
      @NonNull RelativeLayout relativeLayout, @NonNull TextureFitView textureView,
      @NonNull ZoomLayout zoomLayout, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull ConstraintLayout controlsLayout,
      @NonNull VisualizerView visualizer) {
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.glRoot = glRoot;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.textureView = textureView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.visualizer = visualizer;
  }
}
