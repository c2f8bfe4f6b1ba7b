/*
 * Holds final references to the largest recorder panel, centred on a GLLinearLayout, a
 * TextureFitView and a VisualizerView, with a title, three labels, a footer ConstraintLayout and
 * two divider views. AdRecorderBinding nests it as recorderPanel. Construction is the only entry
 * point, so callers resolve each view first.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.otaliastudios.zoom.ZoomLayout;

public final class FullRecorderBinding {
  @NonNull
  public final GLLinearLayout glRoot;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextureFitView textureView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * This ConstraintLayout is kept as a field, so screen code can reach the footer container
   * directly.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Typed as plain View, so without a cast only generic View operations such as setVisibility are
   * available.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final VisualizerView visualizer;

  /**
   * dividerTop and dividerBottom share the View type and four TextView parameters sit close
   * together, so swapped arguments compile silently; match call sites to this order.
   */
  public FullRecorderBinding(@NonNull ConstraintLayout rootView, @NonNull GLLinearLayout glRoot,
      @NonNull AppCompatImageView imageIcon, @NonNull FrameLayout frame,
      @NonNull TextView titleText, @NonNull RelativeLayout relativeLayout,
      @NonNull TextureFitView textureView, @NonNull ZoomLayout zoomLayout,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull ConstraintLayout footerLayout, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull VisualizerView visualizer) {
    this.glRoot = glRoot;
    this.imageIcon = imageIcon;
    this.frame = frame;
    this.titleText = titleText;
    this.textureView = textureView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.footerLayout = footerLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.visualizer = visualizer;
  }
}
