package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Copies a field's text into a label of the visualizer panel as it is typed.
 */
public class LabelTextWatcher implements TextWatcher {
    public final TextView label;

    public LabelTextWatcher(TextView label) {
        this.label = label;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        label.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
