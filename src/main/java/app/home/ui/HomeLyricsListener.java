/*
 * Dialog button handler that opens the lyrics destination and passes the fragment's current
 * orientation string under the "canvas" key.
 */
package app.home.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.home.HomeFragment;

public final class HomeLyricsListener implements DialogInterface.OnClickListener {

    public final HomeFragment fragment;
    public final NavController navController;

    public HomeLyricsListener(HomeFragment fragment, NavController navController) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Bundle bundle = new Bundle();
        // HomeSpinnerListener writes orientation on every spinner selection, so the destination
        // receives whatever entry was picked last.
        bundle.putString("canvas", fragment.orientation);
        navController.navigate(R.id.action_nav_home_to_lyricsFragment, bundle);
    }
}
