/*
 * Behaves like OpenSettingsListener, but checks the activity for null first.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cytatec.musicviewer.MainActivity;

import java.util.Objects;

/**
 * Dialog button that opens the system settings page of this app, then closes the clicked dialog.
 */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OpenSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // For package com.example.app the data URI is package:com.example.app, whose
        // scheme-specific part names the package whose details page opens.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
        // Dismissal comes after startActivity, so if starting throws, the dialog stays open.
        dialogInterface.dismiss();
    }
}
