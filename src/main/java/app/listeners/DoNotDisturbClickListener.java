/*
 * On a view click, stores doNotDis as true in the private music_preference file only when the
 * checkbox is checked, then dismisses rateDialog if present and finishes the activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.cytatec.musicviewer.MainActivity;

import java.util.Objects;

public final class DoNotDisturbClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AppCompatCheckBox checkBox;

    public DoNotDisturbClickListener(MainActivity activity, AppCompatCheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        AppCompatCheckBox checkBox = this.checkBox;
        Objects.requireNonNull(activity);
        if (checkBox.isChecked()) {
            SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("music_preference", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // commit() writes synchronously before finish(); an unchecked box writes nothing, so
            // an earlier true value stays as it was.
            edit.putBoolean("doNotDis", true).commit();
        }
        // rateDialog may be null; finish() runs regardless.
        AlertDialog alertDialog = activity.rateDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        activity.finish();
    }
}
