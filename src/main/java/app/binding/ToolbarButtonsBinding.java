/*
 * Declares a constructor for a toolbar CardView with three Buttons, an icon and a text label;
 * AdVisualizerBinding's constructor accepts an instance as toolbarButtons.
 */
package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class ToolbarButtonsBinding {
  public ToolbarButtonsBinding(@NonNull CardView rootView, @NonNull Button buttonOne,
      @NonNull Button buttonTwo, @NonNull Button buttonThree, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label) {
  }
}
