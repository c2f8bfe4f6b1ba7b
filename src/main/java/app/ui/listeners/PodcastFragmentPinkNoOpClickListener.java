/*
 * A single shared dialog click handler whose onClick only reads PodcastFragmentPink.DEFAULT_FLAG
 * into a local and changes nothing else.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytatec.musicviewer.ui.PodcastFragmentPink;

public final class PodcastFragmentPinkNoOpClickListener implements DialogInterface.OnClickListener {
  public static final PodcastFragmentPinkNoOpClickListener INSTANCE = new PodcastFragmentPinkNoOpClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int x = PodcastFragmentPink.DEFAULT_FLAG;
  }
}
