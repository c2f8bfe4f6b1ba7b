/*
 * Observes a Boolean flag: true hides the settings menu item and sets settingsHidden, while false
 * shows the item, clears settingsHidden and makes the same a.a call with a new AdLoadCallback that
 * AdRetryCallback makes.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

import c.g.b.b.a.e_2;
import c.g.b.b.a.x.a;

import com.cytatec.musicviewer.MainActivity;

import java.util.Objects;

public final class AdsVisibilityObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public AdsVisibilityObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Unboxing has no null check, so a null value throws NullPointerException.
        boolean booleanValue = bool.booleanValue();
        MenuItem menuItem = activity.settingsMenuItem;
        // settingsMenuItem can be null; settingsHidden is still set either way.
        if (menuItem != null) {
            menuItem.setVisible(!booleanValue);
        }
        if (booleanValue) {
            activity.settingsHidden = true;
            return;
        }
        activity.settingsHidden = false;
        e_2.a builder = new e_2.a();
        a.a(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new e_2(builder), new AdLoadCallback(activity));
    }
}
