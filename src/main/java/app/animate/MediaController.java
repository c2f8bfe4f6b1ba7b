/*
 * Drives one MediaPlayer for a screen's player card. The constructor finds the card's views and
 * wires the load button, the play toggle and the seek bar. play, pause, stop and release change
 * the player and the icon. tick reads the position, updates the seek bar and time label, tells
 * progressListener, and reposts itself on the main-thread handler every 100 ms while playing.
 * Every method except startPlaybackUi leaves the player alone while mediaPlayer is null.
 */
package app.animate;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.audio.capture.AudioCapture;
import app.transcode.ResultLauncher;
import app.transcode.TimeFormatter;

import com.cytatec.musicviewer.R;

/**
 * The player card of a screen: bt_load picks a song, bt_play plays and pauses it, the seek bar
 * seeks, and the time labels follow playback. Screens listen to its progress, its end and the
 * audio capture of each new song.
 */
public class MediaController {

    /**
     * Called from tick with the position in ms, that position formatted by timeFormatter, and the
     * seek bar progress tick just set.
     */
    public interface PlaybackProgressListener {
        void onProgress(long positionMs, String timeText, int progress);
    }

    public interface EndListener {
        void onEnded();
    }

    public interface DataListener {
        void onAudioReady(AudioCapture audioCapture);
    }

    public final Activity context;
    public final ResultLauncher pickAudioLauncher;
    public final TimeFormatter timeFormatter = new TimeFormatter();
    public MediaPlayer mediaPlayer;
    public AudioCapture audioCapture;
    /** The picked song. */
    public Uri audioUri;
    public ImageView playButton;
    public SeekBar seekBar;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public PlaybackProgressListener progressListener;
    public EndListener endListener;
    public DataListener dataListener;
    /**
     * Bound to the main looper, so every tick runs on the UI thread and may touch the views
     * directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One fixed instance, so handler.removeCallbacks(ticker) cancels every pending tick before a
     * new one is posted.
     */
    public final Runnable ticker = this::tick;

    public MediaController(Activity context, View root, ResultLauncher pickAudioLauncher) {
        this.context = context;
        this.pickAudioLauncher = pickAudioLauncher;
        root.findViewById(R.id.bt_load).setOnClickListener(new PickAudioListener(this));
        playButton = root.findViewById(R.id.bt_play);
        // Toggles: a missing or paused player goes to play(), which does nothing while mediaPlayer
        // is null.
        playButton.setOnClickListener(v -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pause();
            } else {
                play();
            }
        });
        currentTimeText = root.findViewById(R.id.tv_song_current_duration);
        totalTimeText = root.findViewById(R.id.tv_song_total_duration);
        seekBar = root.findViewById(R.id.seek_song_progressbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user seek; tick's own setProgress calls arrive here with
                // fromUser false, so they cannot loop.
                if (fromUser && mediaPlayer != null) {
                    // Maps progress to milliseconds, widening to long first so the product cannot
                    // overflow an int: progress 500 of max 1000 on a 240000 ms song seeks to
                    // 120000 ms.
                    mediaPlayer.seekTo((int) ((long) progress * mediaPlayer.getDuration() / bar.getMax()));
                    // Drops the pending tick and runs one now, so the labels jump to the new place
                    // at once; tick reposts only while the song is playing.
                    handler.removeCallbacks(ticker);
                    tick();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void play() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause);
            // Removing first keeps a second press of play from starting a second tick loop.
            handler.removeCallbacks(ticker);
            handler.post(ticker);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // The icon changes and ticks stop even with no player, so the card shows the paused state
        // after any pause.
        playButton.setImageResource(R.drawable.ic_play_arrow);
        handler.removeCallbacks(ticker);
    }

    /** Pauses and goes back to the start. */
    public void stop() {
        pause();
        seekToStart();
        // pause already cancelled the loop, so this single tick paints position 0 without
        // reposting.
        tick();
    }

    public void release() {
        handler.removeCallbacks(ticker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (audioCapture != null) {
            // The capture's visualizer is released together with the player, and the field is
            // cleared for the next song's capture.
            audioCapture.visualizer.release();
            audioCapture = null;
        }
    }

    public void seekToStart() {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
        }
    }

    /** Stops the current song before another is picked. */
    public void resetPlayer() {
        pause();
        // Clears only the bar and the current time; the total time label keeps the old length
        // until startPlaybackUi writes the new one.
        seekBar.setProgress(0);
        currentTimeText.setText(timeFormatter.formatTime(0));
    }

    /** Shows the new song's length and plays it. */
    public void startPlaybackUi() {
        // mediaPlayer must be set before this call, because here it is not checked for null.
        totalTimeText.setText(timeFormatter.formatTime(mediaPlayer.getDuration()));
        seekBar.setProgress(0);
        play();
    }

    /** The song's length in minutes, a started minute counting whole. */
    public int getDuration() {
        // Rounds up to whole minutes: 61000 ms gives 120999 / 60000 = 2, exactly 60000 ms gives 1,
        // and no player or a length of 0 gives 0.
        return mediaPlayer == null ? 0 : (mediaPlayer.getDuration() + 59999) / 60000;
    }

    /** Shows the position, and goes on every 100 ms while playing. */
    public void tick() {
        if (mediaPlayer == null) {
            return;
        }
        long position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        // position is a long, so position * max cannot overflow; with max 1000, 30000 ms into a
        // 120000 ms song gives 250. A duration of 0 or less gives 0 instead of dividing.
        int progress = duration > 0 ? (int) (position * seekBar.getMax() / duration) : 0;
        String timeText = timeFormatter.formatTime(position);
        seekBar.setProgress(progress);
        currentTimeText.setText(timeText);
        if (progressListener != null) {
            progressListener.onProgress(position, timeText, progress);
        }
        if (mediaPlayer.isPlaying()) {
            // Posting only while playing ends the loop on its own once playback pauses or
            // finishes; play() starts it again.
            handler.postDelayed(ticker, 100);
        }
    }
}
