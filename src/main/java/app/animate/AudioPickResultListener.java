/*
 * Handles the result of the audio picker. On RESULT_OK it stores the picked URI on the shared
 * MediaController, releases any previous MediaPlayer and visualizer, and builds a new player and
 * AudioCapture for that URI. PickAudioListener installs it as the launcher's callback right before
 * launching, so it handles that request's result.
 */
package app.animate;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import app.audio.capture.AudioCapture;
import app.transcode.ResultLauncher;

import java.util.Objects;

public final class AudioPickResultListener implements ResultLauncher.ResultListener {
    public final MediaController player;

    @Override
    public final void onResult(Object result) {

            MediaController player = this.player;
            ActivityResult activityResult = (ActivityResult) result;
            Objects.requireNonNull(player);
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                // audioUri is stored even when the returned URI is null; the rebuild below runs
                // only for a non-null one.
                Uri data = activityResult.getData().getData();
                player.audioUri = data;
                if (data != null) {
                    try {
                        // The old player is paused and released before its field is overwritten,
                        // so its resources are freed rather than left held by an unreachable
                        // object.
                        MediaPlayer mediaPlayer = player.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            player.mediaPlayer.release();
                        }
                        AudioCapture audioCapture = player.audioCapture;
                        if (audioCapture != null) {
                            audioCapture.visualizer.setEnabled(false);
                            audioCapture.visualizer.release();
                        }
                        // MediaPlayer.create returns null for a URI it cannot open, so the next
                        // call then throws and lands in the catch below.
                        player.mediaPlayer = MediaPlayer.create(player.context, player.audioUri);
                        player.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(player));
                        // The capture is bound to the new player's audio session id, so it can
                        // only be made after the player exists.
                        player.audioCapture = new AudioCapture(player.mediaPlayer.getAudioSessionId());
                        MediaController.DataListener dataListener = player.dataListener;
                        if (dataListener != null) {
                            dataListener.onAudioReady(player.audioCapture);
                        }
                        player.startPlaybackUi();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

    }

    public AudioPickResultListener(MediaController player) {
        this.player = player;
    }

}
