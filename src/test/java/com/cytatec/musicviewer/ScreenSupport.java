package com.cytatec.musicviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.capture.AudioCapture;
import app.viewmodel.BillingManager;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

/**
 * What the screen tests share: starting the app and opening a template as a user does, and the
 * parts of Android that Robolectric lacks (a song's playback info, the visualizer's capture).
 */
public final class ScreenSupport {

    /** The visualizer's capture sizes, which Robolectric's Visualizer does not give. */
    @Implements(Visualizer.class)
    public static class CaptureShadow extends ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[]{128, 1024};
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static MainActivity start() {
        BillingManager.instance = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps the template on the home grid and returns the screen it opens. */
    public static Fragment open(MainActivity activity, String template) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 20000);
        int position = Arrays.asList(activity.getResources().getStringArray(R.array.template)).indexOf(template);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A file in the cache that the player knows to last durationMs. */
    public static Uri song(Context context, String name, int durationMs) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        Uri uri = Uri.fromFile(file);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return uri;
    }

    /** Answers the system picker the last click opened with the uri. */
    public static void answerPicker(Activity activity, Uri uri) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /** Clicks the view's button and answers the picker it opens with the uri. */
    public static void pick(Activity activity, View root, int button, Uri uri) {
        root.findViewById(button).performClick();
        answerPicker(activity, uri);
    }

    /** Gives the capture a loud low band. */
    public static void sound(AudioCapture capture) {
        ShadowVisualizer visualizer = Shadow.extract(capture.visualizer);
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                Arrays.fill(fft, (byte) 90);
                return Visualizer.SUCCESS;
            }
        });
    }

    private ScreenSupport() {
    }
}
