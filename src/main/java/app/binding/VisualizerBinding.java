/*
 * Holds the views of one visualizer panel as final, non-null fields: a GLLinearLayout, a
 * background ImageView, a TextureFitView, three TextViews and a VisualizerView. There is no logic
 * here; the caller finds each view, and a binding stays tied to the views it was built with.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.otaliastudios.zoom.ZoomLayout;

/**
 * Visualizer panel with one picture, the playing time and two texts, used by AdOverlayBinding,
 * AdDetailBinding and AdQueueBinding.
 */
public final class VisualizerBinding {
  @NonNull
  public final GLLinearLayout glRoot;

  @NonNull
  public final ImageView backgroundImage;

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
   * Takes every view in the panel's order but stores only the seven that the fields name; each
   * argument is declared non-null.
   */
  public VisualizerBinding(@NonNull ConstraintLayout rootView, @NonNull GLLinearLayout glRoot,
      @NonNull ImageView backgroundImage, @NonNull TextView labelOne,
      @NonNull RelativeLayout relativeLayout, @NonNull TextureFitView textureView,
      @NonNull ZoomLayout zoomLayout, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull ConstraintLayout controlsLayout, @NonNull VisualizerView visualizer) {
    this.glRoot = glRoot;
    this.backgroundImage = backgroundImage;
    this.labelOne = labelOne;
    this.textureView = textureView;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.visualizer = visualizer;
  }
}
