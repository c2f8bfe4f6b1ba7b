/*
 * Robolectric tests of the main activity around the templates: buying the pro product and what
 * owning it hides, the rating dialog on back, the about dialog, the refused audio permission and
 * interstitial ads. Each test starts from a fresh activity with BillingManager's static instance
 * cleared, and idles the main looper after every action whose effects are posted rather than
 * immediate.
 */
package com.cytatec.musicviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import app.viewmodel.BillingManager;

import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    MainActivity activity;

    @Before
    public void start() {
        // The billing manager is held in a static field, so without clearing it a purchase owned
        // in one test would carry into the next activity.
        BillingManager.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Runs every task queued on the main looper, so posted work such as dialog changes and
     * purchase callbacks finishes before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Hands the billing client a purchase of the pro product marked not yet acknowledged, then
     * idles so the app's handling of it runs.
     */
    void own() throws Exception {
        ((c.d.a.a.d) activity.viewModel.billingManager.billingClient).own(new Purchase(
                "{\"productId\":\"visualizer_buy_pro\",\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"t\"}"));
        idle();
    }

    @Test
    public void removeAdsPurchaseEndsUnpaid() {
        // Confirming the pro dialog closes it and opens the pricing dialog; buying there with no
        // matching product closes that too, shows a not-found toast and leaves ads on.
        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        activity.buyProDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(activity.buyProDialog.isShowing());
        activity.pricingDialog.findViewById(R.id.bt_buy).performClick();
        idle();
        assertFalse(activity.pricingDialog.isShowing());
        assertEquals("Purchase Item not Found", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.viewModel.removeAdsLiveData.getValue());
    }

    @Test
    public void ownedPurchaseRemovesAds() throws Exception {
        own();
        assertTrue(activity.viewModel.removeAdsLiveData.getValue());
        assertTrue(activity.viewModel.billingManager.isRemoveAdsPurchased());
        // Owning hides the settings menu item and takes the ad view out of the layout entirely,
        // GONE rather than INVISIBLE.
        assertFalse(activity.settingsMenuItem.isVisible());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backOnHomeAsksForRatingUntilDoNotDisturb() {
        activity.onBackPressed();
        assertTrue(activity.rateDialog.isShowing());
        // Rate opens the store's details page for this app; ticking do-not-disturb before exit is
        // what the second activity below must remember.
        activity.rateDialog.findViewById(R.id.bt_rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.cytatec.musicviewer", rate.getDataString());
        ((CheckBox) activity.rateDialog.findViewById(R.id.cb_do_not_disturb)).setChecked(true);
        activity.rateDialog.findViewById(R.id.bt_exit).performClick();
        assertTrue(activity.isFinishing());

        // A new activity reads the saved choice, so back finishes it at once and its rate dialog
        // is never created.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.onBackPressed();
        assertNull(again.rateDialog);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aboutOpensAndCloses() {
        shadowOf(activity).clickMenuItem(R.id.action_about);
        idle();
        DialogFragment about = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("about");
        assertTrue(about.getDialog().isShowing());
        about.getDialog().findViewById(R.id.bt_close).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("about"));
    }

    @Test
    public void refusedAudioPermissionOffersThisAppsSettings() {
        // The activity asks for audio recording as it starts, under its own request code.
        assertEquals(MainActivity.RECORD_AUDIO_REQUEST, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(MainActivity.RECORD_AUDIO_REQUEST,
                new String[]{android.Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(activity).getNextStartedActivity(); // the permission request itself
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After a refusal, the dialog's positive button opens the system's app-details settings
        // for this package.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.cytatec.musicviewer", settings.getDataString());
    }

    @Test
    public void interstitialShowsToFreeUsersOnly() throws Exception {
        activity.showAd();
        AlertDialog ad = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Ad", shadowOf(ad).getMessage());
        ad.dismiss();
        idle();

        own();
        activity.showAd();
        // Once the pro product is owned, showAd opens no dialog, so the latest dialog is still the
        // one dismissed above.
        assertEquals(ad, ShadowAlertDialog.getLatestDialog());
    }
}
