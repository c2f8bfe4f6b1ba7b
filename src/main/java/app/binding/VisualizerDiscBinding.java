/*
 * Holds the views of one disc panel as final, non-null fields: a GLLinearLayout, a
 * CircularProgressBar with a time TextView, a TextureFitView, three labels and a VisualizerView.
 * There is no logic here; the caller looks up each view once and passes it in, and the fields keep
 * exactly those views.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.otaliastudios.zoom.ZoomLayout;

/**
 * Disc panel with a CircularProgressBar, used as AdSettingsBinding's settingsPanel.
 */
public final class VisualizerDiscBinding {
  @NonNull
  public final GLLinearLayout arSceneView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextureFitView renderView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final VisualizerView visualizerView;

  /**
   * Takes all fourteen views in the panel's order and stores the eight that the fields name; each
   * argument is declared non-null.
   */
  public VisualizerDiscBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull GLLinearLayout arSceneView,
      @NonNull CircularProgressBar progressBar, @NonNull FrameLayout frameLayout,
      @NonNull TextView timeText, @NonNull RelativeLayout relativeLayout,
      @NonNull TextureFitView renderView, @NonNull ZoomLayout zoomLayout,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull ConstraintLayout controlsLayout, @NonNull VisualizerView visualizerView) {
    this.arSceneView = arSceneView;
    this.progressBar = progressBar;
    this.timeText = timeText;
    this.renderView = renderView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.visualizerView = visualizerView;
  }
}
