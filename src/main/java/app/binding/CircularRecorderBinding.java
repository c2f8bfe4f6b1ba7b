/*
 * Holds final references to a recorder panel built around a GLLinearLayout, with a round
 * CircleImageView avatar, icon images, text labels, a TextureFitView and a VisualizerView. It
 * declares no bind method, so a caller finds each view, including the RelativeLayout, ZoomLayout
 * and controls ConstraintLayout the constructor also asks for, and passes them in.
 * AdCircularRecorderBinding then nests it as circularRecorderPanel.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircularRecorderBinding {
  @NonNull
  public final GLLinearLayout glRoot;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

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
   * Two AppCompatImageView and three TextView parameters are interleaved with layouts, so swapping
   * same-typed arguments compiles but wires the wrong view; match call sites to this order.
   */
  public CircularRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull GLLinearLayout glRoot, @NonNull CircleImageView avatar,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull TextView labelOne, @NonNull RelativeLayout relativeLayout,
      @NonNull TextureFitView textureView, @NonNull ZoomLayout zoomLayout,
      @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull ConstraintLayout controlsLayout, @NonNull VisualizerView visualizer) {
    this.glRoot = glRoot;
    this.avatar = avatar;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelOne = labelOne;
    this.textureView = textureView;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.visualizer = visualizer;
  }
}
