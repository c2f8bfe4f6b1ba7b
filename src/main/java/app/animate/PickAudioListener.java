/*
 * Starts the audio picker. It resets the current player, then launches a GET_CONTENT request for
 * any audio type through the controller's pickAudioLauncher, installing AudioPickResultListener as
 * the callback just before launch.
 */
package app.animate;

import android.content.Intent;
import android.view.View;

import app.transcode.ResultLauncher;

import java.util.Objects;

public final class PickAudioListener implements View.OnClickListener {
    public final MediaController player;

    @Override
    public final void onClick(View view) {
        MediaController player = this.player;
        Objects.requireNonNull(player);
        try {
            // A failing reset is only printed, so the picker still opens.
            player.resetPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        ResultLauncher launcher = player.pickAudioLauncher;
        launcher.callback = new AudioPickResultListener(player);
        launcher.launcher.launch(intent, null);
    }

    public PickAudioListener(MediaController player) {
        this.player = player;
    }

}
