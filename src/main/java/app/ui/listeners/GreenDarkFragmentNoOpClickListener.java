/*
 * A single shared dialog click handler whose onClick only reads GreenDarkFragment.defaultFlag into
 * a local, leaving the dialog and the fragment as they were.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.GreenDarkFragment;

public final class GreenDarkFragmentNoOpClickListener implements DialogInterface.OnClickListener {
  public static final GreenDarkFragmentNoOpClickListener INSTANCE = new GreenDarkFragmentNoOpClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int x = GreenDarkFragment.defaultFlag;
  }
}
