/*
 * Stores a HomeFragment as a ThemeClickListener, and the class declares nothing beyond the
 * constructor that stores it.
 */
package app.home.ui;

import com.cytatec.musicviewer.ui.home.HomeFragment;

import app.ui.picker.ThemeAdapter.ThemeClickListener;

public final class HomeBinder implements ThemeClickListener {

    public final HomeFragment fragment;

    public HomeBinder(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
