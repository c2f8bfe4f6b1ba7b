/*
 * Declares a constructor for a seek-panel CardView with six TextViews, two Spinners, three
 * AppCompatSeekBars and two layout containers; no bind method is declared, so the caller locates
 * each view first.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SeekPanelBinding {
  /**
   * AdVisualizerBinding's constructor accepts an instance of this type as seekPanel.
   */
  public SeekPanelBinding(@NonNull CardView rootView, @NonNull TextView textOne,
      @NonNull Spinner spinnerOne, @NonNull ConstraintLayout controlsLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView textTwo, @NonNull Spinner spinnerTwo,
      @NonNull AppCompatSeekBar seekBarOne, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull AppCompatSeekBar seekBarTwo,
      @NonNull TextView textSix, @NonNull AppCompatSeekBar seekBarThree) {
  }
}
