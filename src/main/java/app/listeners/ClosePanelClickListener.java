/*
 * Dialog button that calls showPricingDialog on the activity, then dismisses buyProDialog,
 * whichever dialog was clicked.
 */
package app.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.MainActivity;

public final class ClosePanelClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ClosePanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity activity = this.activity;
        activity.showPricingDialog();
        // A null buyProDialog throws NullPointerException only after showPricingDialog has already
        // run.
        activity.buyProDialog.dismiss();
    }
}
