/*
 * Holds final references to a compact recorder panel centred on a GLLinearLayout, a TextureFitView
 * and a VisualizerView, with an icon, title and FrameLayout; AdVisualizerBinding nests it as
 * visualizerPanel. Callers supply every view because no bind method is declared.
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
import com.otaliastudios.zoom.ZoomLayout;

public final class CompactRecorderBinding {
  @NonNull
  public final GLLinearLayout glRoot;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView title;

  /**
   * Unlike CircularRecorderBinding, this panel keeps its RelativeLayout as a field, so callers can
   * work on the container directly.
   */
  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final TextureFitView textureView;

  @NonNull
  public final VisualizerView visualizer;

  public CompactRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull GLLinearLayout glRoot, @NonNull AppCompatImageView icon,
      @NonNull FrameLayout frame, @NonNull TextView title,
      @NonNull RelativeLayout relativeRoot, @NonNull TextureFitView textureView,
      @NonNull ZoomLayout zoomLayout, @NonNull ConstraintLayout controlsLayout,
      @NonNull VisualizerView visualizer) {
    this.glRoot = glRoot;
    this.icon = icon;
    this.frame = frame;
    this.title = title;
    this.relativeRoot = relativeRoot;
    this.textureView = textureView;
    this.visualizer = visualizer;
  }
}
