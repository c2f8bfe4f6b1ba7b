/*
 * Checks that a player CardView holds its seven required controls, from the load and play buttons
 * to the song seek bar and the current and total duration texts. bind tries those IDs in a fixed
 * order and either returns an instance or throws naming the first absent one. Every ad-screen
 * holder in this package except AdQueueBinding, plus HomeScreenBinding and SecondaryScreenBinding,
 * takes a PlayerBinding argument; AdQueueBinding does too.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatec.musicviewer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PlayerBinding {
  public PlayerBinding(@NonNull CardView rootView, @NonNull Button loadButton,
      @NonNull FloatingActionButton playButton, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout playerControl, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView currentDurationText, @NonNull TextView totalDurationText) {
  }

  /**
   * findViewById searches rootView and its children; the typed assignments mean a view with a
   * right ID but a different class throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed check breaks out with id left at that lookup: with bt_load and bt_play present but
    // linearLayout absent, id is R.id.linearLayout and no later IDs are tried.
    missingId: {
      id = R.id.bt_load;
      Button loadButton = rootView.findViewById(R.id.bt_load);
      if (loadButton == null) {
        break missingId;
      }

      id = R.id.bt_play;
      // bt_play must be a FloatingActionButton, not a plain Button like bt_load.
      FloatingActionButton playButton = rootView.findViewById(R.id.bt_play);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.player_control;
      ConstraintLayout playerControl = rootView.findViewById(R.id.player_control);
      if (playerControl == null) {
        break missingId;
      }

      id = R.id.seek_song_progressbar;
      AppCompatSeekBar seekBar = rootView.findViewById(R.id.seek_song_progressbar);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_song_current_duration;
      TextView currentDurationText = rootView.findViewById(R.id.tv_song_current_duration);
      if (currentDurationText == null) {
        break missingId;
      }

      id = R.id.tv_song_total_duration;
      TextView totalDurationText = rootView.findViewById(R.id.tv_song_total_duration);
      if (totalDurationText == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here, after all
      // seven IDs have passed.
      return new PlayerBinding((CardView) rootView, loadButton, playButton, linearLayout,
          playerControl, seekBar, currentDurationText, totalDurationText);
    }
    // Reached only via break, so id always names a lookup that returned null; getResourceName
    // turns it into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
