/*
 * Runs when the controller's player finishes. It sets the play button back to the play icon and
 * calls the end listener if one is set.
 */
package app.animate;

import android.media.MediaPlayer;

import com.cytatec.musicviewer.R;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaController player;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MediaController player = this.player;

        player.playButton.setImageResource(R.drawable.ic_play_arrow);

        if(player.endListener != null)
        {

            player.endListener.onEnded();

        }

    }

    public PlaybackCompletionListener(MediaController player) {
        this.player = player;
    }

}
