/*
 * Holds final references to a now-playing panel: a circular album image, title, artist and
 * duration texts, plus a GLLinearLayout, TextureFitView and VisualizerView like those of the
 * recorder panels. AdNowPlayingBinding nests it as nowPlayingPanel. The constructor is its only
 * entry point and also asks for a CardView and layout containers the caller must find first.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.otaliastudios.zoom.ZoomLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NowPlayingBinding {
  @NonNull
  public final GLLinearLayout glRoot;

  @NonNull
  public final CircleImageView albumArt;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextureFitView textureView;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final VisualizerView visualizer;

  /**
   * titleText, artistText and durationText are all TextView, so their order in the call must match
   * these parameters; nothing checks it.
   */
  public NowPlayingBinding(@NonNull ConstraintLayout rootView, @NonNull GLLinearLayout glRoot,
      @NonNull CircleImageView albumArt, @NonNull CardView cardView,
      @NonNull TextView titleText, @NonNull RelativeLayout relativeLayout,
      @NonNull TextureFitView textureView, @NonNull ZoomLayout zoomLayout,
      @NonNull TextView artistText, @NonNull TextView durationText,
      @NonNull ConstraintLayout controlsLayout, @NonNull VisualizerView visualizer) {
    this.glRoot = glRoot;
    this.albumArt = albumArt;
    this.titleText = titleText;
    this.textureView = textureView;
    this.artistText = artistText;
    this.durationText = durationText;
    this.visualizer = visualizer;
  }
}
