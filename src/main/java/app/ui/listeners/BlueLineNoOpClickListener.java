/*
 * A shared, stateless dialog click handler whose onClick reads BlueLine.NONE into a local and
 * leaves the dialog and the fragment untouched.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.BlueLine;

public final class BlueLineNoOpClickListener implements DialogInterface.OnClickListener {
  public static final BlueLineNoOpClickListener INSTANCE = new BlueLineNoOpClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int x = BlueLine.NONE;
  }
}
