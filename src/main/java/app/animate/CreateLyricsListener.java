/*
 * Opens a dialog for typing new lyrics from scratch. It inflates the dialog layout, wires close to
 * DismissDialogListener and done to SaveLyricsListener together with the dialog's text box, and
 * stores the built dialog on the shared LyricsPanel.
 */
package app.animate;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.cytatec.musicviewer.R;

import java.util.Objects;

public final class CreateLyricsListener implements View.OnClickListener {
    public final LyricsPanel panel;

    @Override
    public final void onClick(View view) {
            LyricsPanel panel = this.panel;
            Objects.requireNonNull(panel);
            AlertDialog.Builder builder = new AlertDialog.Builder(panel.activity);
            View inflate = panel.activity.getLayoutInflater().inflate(R.layout.dialog_create_lyric, null);
            builder.setView(inflate);
            EditText editText = inflate.findViewById(R.id.lyrics_textbox);
            inflate.findViewById(R.id.close).setOnClickListener(new DismissDialogListener(panel));
            inflate.findViewById(R.id.done).setOnClickListener(new SaveLyricsListener(panel, editText));
            // panel.dialog must be set before the buttons can be clicked, because both button
            // listeners dismiss the dialog through this field.
            panel.dialog = builder.create();
            panel.dialog.show();

    }

    public CreateLyricsListener(LyricsPanel panel) {
        this.panel = panel;
    }

}
