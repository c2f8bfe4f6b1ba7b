/*
 * Dialog button that dismisses the activity's buyProDialog, ignoring the dialog and button index
 * it receives; a null buyProDialog makes the click throw.
 */
package app.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.MainActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.buyProDialog.dismiss();
    }
}
