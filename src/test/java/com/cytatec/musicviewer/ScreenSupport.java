/*
 * Static helpers shared by the screen tests: starting the activity with billing state cleared,
 * opening a template through its home-grid item, registering songs with a known duration,
 * answering the system picker, feeding the visualizer, and finishing exports with ffmpeg-made
 * files checked by ffprobe. An export test calls registerEncoder, registerMediaStore and a song
 * helper first, then encodeStoppedRecording once recording stops, then awaitToast.
 */
package com.cytatec.musicviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.capture.AudioCapture;
import app.render.egl.ExportPlayer;
import app.viewmodel.BillingManager;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the screen tests share: starting the app and opening a template as a user does, and the
 * parts of Android that Robolectric lacks (a song's playback info, the visualizer's capture).
 */
public final class ScreenSupport {

    /** The visualizer's capture sizes, which Robolectric's Visualizer does not give. */
    @Implements(Visualizer.class)
    public static class CaptureShadow extends ShadowVisualizer {
        /**
         * Callers get 128 as the smallest and 1024 as the largest capture size, but only in tests
         * that list this shadow in their config.
         */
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
        // The position is the template's index in R.array.template, so the name must be one of its
        // entries, e.g. "albumwhite"; an unknown name gives -1, no view holder is found and the
        // click throws.
        int position = Arrays.asList(activity.getResources().getStringArray(R.array.template)).indexOf(template);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // The opened screen is the nav host's primary navigation fragment, the destination the
        // click navigated to.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A file in the cache that the player knows to last durationMs. */
    public static Uri song(Context context, String name, int durationMs) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 64 zero bytes give the file some content; the duration the player reports comes from
            // playable's registration, not from these bytes.
            out.write(new byte[64]);
        }
        return playable(context, file, durationMs);
    }

    /** The file's uri, which the player knows to last durationMs. */
    public static Uri playable(Context context, File file, int durationMs) {
        Uri uri = Uri.fromFile(file);
        // The second MediaInfo argument is a preparation delay of 0, so preparing this source
        // completes without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return uri;
    }

    /** Answers the system picker the last click opened with the uri. */
    public static void answerPicker(Activity activity, Uri uri) {
        ShadowActivity shadow = shadowOf(activity);
        // Takes the next pending start-for-result; if the click started none, this is null and the
        // next line throws.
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
        // The capture's visualizer must be a Visualizer under Robolectric for extract to yield its
        // ShadowVisualizer.
        ShadowVisualizer visualizer = Shadow.extract(capture.visualizer);
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                // Every bin of every capture reads 90, so the low band, like all the others, is
                // equally loud.
                Arrays.fill(fft, (byte) 90);
                return Visualizer.SUCCESS;
            }
        });
    }

    /**
     * The device's MediaStore, which Robolectric lacks: an inserted video's file is
     * files/storage/RELATIVE_PATH/DISPLAY_NAME.mp4.
     */
    public static class MoviesProvider extends ContentProvider {
        public final Map<Long, ContentValues> rows = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids run 1, 2, 3 and on; since delete never removes a row, size + 1 never repeats an
            // id.
            long id = rows.size() + 1;
            rows.put(id, new ContentValues(values));
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            ContentValues row = rows.get(ContentUris.parseId(uri));
            // The row's folder and name pick the file, e.g. RELATIVE_PATH Movies/Clips and name
            // Tone give files/storage/Movies/Clips/Tone.mp4; an id never inserted has no row and
            // throws.
            File file = movie(getContext(), row.getAsString(MediaStore.Video.Media.RELATIVE_PATH),
                    row.getAsString(MediaStore.Video.Media.DISPLAY_NAME));
            // If a plain file stands where a folder should be, mkdirs fails and open throws
            // FileNotFoundException, which is how a test makes the store unwritable.
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            rows.get(ContentUris.parseId(uri)).putAll(values);
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }
    }

    public static File movie(Context context, String relativePath, String name) {
        return new File(context.getFilesDir(), "storage/" + relativePath + "/" + name + ".mp4");
    }

    public static MoviesProvider registerMediaStore() {
        // Registers the provider under MediaStore's authority so resolver calls on MediaStore uris
        // reach it, and returns the instance so tests can inspect its rows.
        return Robolectric.setupContentProvider(MoviesProvider.class, MediaStore.AUTHORITY);
    }

    /** Runs the machine's ffmpeg to make a file. */
    public static File ffmpeg(File out, String... args) throws Exception {
        // -y overwrites an existing output and -loglevel error shows only errors; the output path
        // goes last, after the caller's options.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        command.addAll(Arrays.asList(args));
        command.add(out.getAbsolutePath());
        if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) {
            throw new IOException("ffmpeg failed: " + command);
        }
        return out;
    }

    /** A real one-second tone that the player knows to last a second. */
    public static Uri realSong(Context context) throws Exception {
        // ffmpeg's lavfi sine source makes a 440 Hz wave for 1 s, and the player is told the same
        // 1000 ms.
        File file = ffmpeg(new File(context.getCacheDir(), "tone.wav"), "-f", "lavfi", "-i", "sine=frequency=440:duration=1");
        return playable(context, file, 1000);
    }

    /** Lets the recorder encode: the H.264 encoder that Robolectric lacks. */
    public static void registerEncoder() {
        // Input and output buffers hold 1024 bytes, and each input buffer is copied to the output
        // unchanged.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> out.put(in)));
    }

    /**
     * Plays the encoder's part once the recording is stopped: the stream ends, and the movie the
     * GPU would have drawn (a second of blue, made by ffmpeg) is what the recorder wrote.
     */
    public static void encodeStoppedRecording(ExportPlayer player) throws Exception {
        MediaCodec encoder = player.encoder;
        // Waiting without limit (-1) for a free input buffer, then queuing an empty one flagged
        // END_OF_STREAM, ends the stream the drain thread reads.
        encoder.queueInputBuffer(encoder.dequeueInputBuffer(-1), 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        // Waits up to 10 s for the drain thread; join returns at the timeout without throwing, so
        // the rest runs either way.
        player.drainThread.join(10_000);
        File recorded = new File(player.outputPath);
        File movie = ffmpeg(new File(recorded.getParent(), "blue.mp4"), "-f", "lavfi", "-i", "color=c=blue:s=320x240:d=1", "-c:v", "mpeg4");
        Files.copy(movie.toPath(), recorded.toPath(), StandardCopyOption.REPLACE_EXISTING);
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_MPEG4, 320, 240);
        // KEY_DURATION is in microseconds: 1 000 000 is one second, matching the movie.
        format.setLong(MediaFormat.KEY_DURATION, 1_000_000L);
        // An extractor opened on the recorded path then reports this one-second 320×240 MPEG-4
        // track, with no sample data.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(recorded.getAbsolutePath()), format, new byte[0]);
    }

    /** Runs the main looper until a toast starting with the text shows (the export runs in the background). */
    public static void awaitToast(String start) throws InterruptedException {
        // Up to 600 rounds of idling plus a 50 ms sleep, about 30 s, give the background export
        // time to post its toast.
        for (int i = 0; i < 600; i++) {
            idle();
            String text = ShadowToast.getTextOfLatestToast();
            if (text != null && text.startsWith(start)) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no toast " + start + ", latest: " + ShadowToast.getTextOfLatestToast());
    }

    /** The streams ffprobe finds in a movie, such as "video,audio". */
    public static String streams(File movie) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", movie.getAbsolutePath()).start();
        // ffprobe prints one codec type per line, so video and audio on two lines become
        // "video,audio"; stdout is read fully before waitFor.
        String out = new String(process.getInputStream().readAllBytes()).trim().replace("\n", ",");
        process.waitFor();
        return out;
    }

    private ScreenSupport() {
    }
}
