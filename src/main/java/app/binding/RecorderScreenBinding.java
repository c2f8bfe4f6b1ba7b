/*
 * Holds final references to a recorder screen panel: three icon images, three text labels, a
 * GLLinearLayout, a TextureFitView and a VisualizerView. AdRecorderListBinding nests it as
 * recorderPanel. It declares no bind method, so callers resolve each view before construction,
 * including the LinearLayout, RelativeLayout, ZoomLayout and controls ConstraintLayout that the
 * constructor also takes.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.otaliastudios.zoom.ZoomLayout;

public final class RecorderScreenBinding {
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
  public final TextureFitView textureView;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final VisualizerView visualizer;

  /**
   * The fields match CircularRecorderBinding's except that a third icon replaces the round avatar,
   * so code using the labels, texture view and visualizer carries over by name.
   */
  public RecorderScreenBinding(@NonNull ConstraintLayout rootView, @NonNull GLLinearLayout glRoot,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull LinearLayout linearLayout,
      @NonNull TextView labelOne, @NonNull RelativeLayout relativeLayout,
      @NonNull TextureFitView textureView, @NonNull ZoomLayout zoomLayout,
      @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull ConstraintLayout controlsLayout, @NonNull VisualizerView visualizer) {
    this.glRoot = glRoot;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.labelOne = labelOne;
    this.textureView = textureView;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.visualizer = visualizer;
  }
}
