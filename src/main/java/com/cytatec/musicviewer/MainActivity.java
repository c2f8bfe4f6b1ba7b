package com.cytatec.musicviewer;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.listeners.AdsVisibilityObserver;
import app.listeners.ClosePanelClickListener;
import app.listeners.DismissClickListener;
import app.listeners.DoNotDisturbClickListener;
import app.listeners.OpenSettingsClickListener;
import app.listeners.RateAppClickListener;
import app.listeners.ShowAdClickListener;
import app.ui.listeners.AboutFragment;
import app.viewmodel.BillingViewModel;

import c.g.b.b.a.x.a;

/**
 * Hosts the navigation graph: the home grid first, then the screen of the template picked. Holds
 * the app's shell: the remove-ads purchase, the interstitial ad, the rate dialog on leaving and
 * About.
 */
public class MainActivity extends AppCompatActivity {

    public static final int RECORD_AUDIO_REQUEST = 1;

    public BillingViewModel viewModel;
    public MenuItem settingsMenuItem;
    public boolean settingsHidden;
    public a interstitialAd;
    public AlertDialog buyProDialog;
    public AlertDialog pricingDialog;
    public AlertDialog rateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(BillingViewModel.class);
        viewModel.removeAdsLiveData.observe(this, new AdsVisibilityObserver(this));
        // The visualizer reads the playing audio, which needs the microphone permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RECORD_AUDIO_REQUEST && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_title)
                    .setMessage(R.string.permission_message)
                    .setPositiveButton(R.string.open_settings, new OpenSettingsClickListener(this))
                    .setNegativeButton(R.string.action_cancel, null)
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        settingsMenuItem = menu.findItem(R.id.action_remove_ads);
        settingsMenuItem.setVisible(!settingsHidden);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_remove_ads) {
            showBuyProDialog();
            return true;
        }
        if (item.getItemId() == R.id.action_about) {
            new AboutFragment().show(getSupportFragmentManager(), "about");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Offers the pro version: no ads and songs over a minute. */
    public void showBuyProDialog() {
        buyProDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.buy_pro_title)
                .setMessage(R.string.buy_pro_message)
                .setPositiveButton(R.string.buy_pro_ok, new ClosePanelClickListener(this))
                .setNegativeButton(R.string.action_cancel, new DismissClickListener(this))
                .show();
    }

    /** Shows the pro version's price and the buy button. */
    public void showPricingDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_pricing, null);
        if (viewModel.billingManager.proPrice != null) {
            ((TextView) view.findViewById(R.id.price)).setText(viewModel.billingManager.proPrice);
        }
        view.findViewById(R.id.bt_buy).setOnClickListener(new ShowAdClickListener(this));
        pricingDialog = new AlertDialog.Builder(this).setView(view).show();
    }

    /** Shows the loaded interstitial, never to a user who bought remove-ads. */
    public void showAd() {
        if (interstitialAd != null && !Boolean.TRUE.equals(viewModel.removeAdsLiveData.getValue())) {
            interstitialAd.show(this);
        }
    }

    @Override
    public void onBackPressed() {
        NavDestination destination = Navigation.findNavController(this, R.id.nav_host_fragment).getCurrentDestination();
        boolean doNotDisturb = getApplicationContext().getSharedPreferences("music_preference", Context.MODE_PRIVATE).getBoolean("doNotDis", false);
        if (destination == null || destination.getId() != R.id.nav_home || doNotDisturb) {
            super.onBackPressed();
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_rate, null);
        view.findViewById(R.id.bt_rate).setOnClickListener(new RateAppClickListener(this));
        view.findViewById(R.id.bt_exit).setOnClickListener(
                new DoNotDisturbClickListener(this, (AppCompatCheckBox) view.findViewById(R.id.cb_do_not_disturb)));
        rateDialog = new AlertDialog.Builder(this).setView(view).show();
    }
}
