/*
 * Holds final references to a recorder panel that adds a ProgressBar to the GLLinearLayout, icon,
 * title, TextureFitView, labels and VisualizerView of the other recorder panels. AdListBinding
 * keeps it as progressPanel and AdPlaylistBinding as playlistPanel, so changing its fields affects
 * both screens. It declares no bind method; callers pass every view in.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.otaliastudios.zoom.ZoomLayout;

public final class LoadingRecorderBinding {
  @NonNull
  public final GLLinearLayout glRoot;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextureFitView textureView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final VisualizerView visualizer;

  /**
   * Fourteen parameters include four TextView arguments, the title and three labels, that can be
   * swapped without a compile error; the LinearLayout, RelativeLayout, ZoomLayout and controls
   * ConstraintLayout must also be resolved before calling.
   */
  public LoadingRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull GLLinearLayout glRoot, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout linearLayout, @NonNull TextView titleText,
      @NonNull RelativeLayout relativeLayout, @NonNull TextureFitView textureView,
      @NonNull ZoomLayout zoomLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull ConstraintLayout controlsLayout, @NonNull VisualizerView visualizer) {
    this.glRoot = glRoot;
    this.icon = icon;
    this.titleText = titleText;
    this.textureView = textureView;
    this.progressBar = progressBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.visualizer = visualizer;
  }
}
