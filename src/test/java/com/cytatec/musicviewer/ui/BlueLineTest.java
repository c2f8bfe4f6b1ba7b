/*
 * Runs the tests inherited from TemplateTest on the blue line screen, plus its own: the preview
 * pipeline holds the recorder, cancelling stops both recording and song, and two export failures.
 * The export tests register the encoder and media store, pick a real one-second tone, and run
 * exportMovie, which waits past the song's end, finishes the encoding through ScreenSupport and
 * waits for the save toast.
 */
package com.cytatec.musicviewer.ui;

import static com.cytatec.musicviewer.ScreenSupport.idle;
import static com.cytatec.musicviewer.ScreenSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.animate.MediaController;
import app.binding.LoadingRecorderBinding;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import app.render.preview.CameraTextureFilter;
import app.ui.listeners.BlueLineStartListener;

import com.cytatec.musicviewer.ScreenSupport;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class BlueLineTest extends TemplateTest<BlueLine> {

    LoadingRecorderBinding panel() {
        return screen.binding.progressPanel;
    }

    @Override
    String template() {
        return "blue2";
    }

    @Override
    MediaController player() {
        return screen.renderController;
    }

    @Override
    VisualizerView visualizer() {
        return panel().visualizer;
    }

    @Override
    TextView timeLabel() {
        return panel().titleText;
    }

    @Override
    View[] slots() {
        return new View[]{screen.binding.addPanel.root};
    }

    @Override
    ImageView[] slotImages() {
        return new ImageView[]{panel().icon};
    }

    @Override
    TextView[] labels() {
        return new TextView[]{panel().labelOne, panel().labelTwo, panel().labelThree};
    }

    @Override
    VisualizerPlayer recorder() {
        return screen.trackLoader;
    }

    @Override
    AlertDialog renderingDialog() {
        return screen.dialog;
    }

    @Test
    public void previewPipelineHasTheRecorder() {
        ExportPlayer recorder = (ExportPlayer) screen.trackLoader;
        assertTrue(screen.audioSource.baseFilters.contains(recorder));
        assertTrue(screen.audioSource.inputFilter instanceof CameraTextureFilter);
        assertTrue(recorder.renderCallback instanceof BlueLineStartListener);
    }

    @Test
    public void cancelStopsTheRecordingAndTheSong() throws Exception {
        ScreenSupport.registerEncoder();
        // A 30 s song keeps the recording running when cancel is pressed, so the test sees cancel
        // stop it rather than the song ending.
        pickSong(ScreenSupport.song(activity, "song.wav", 30_000));
        AlertDialog rendering = makeMovie("Tone");
        rendering.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(screen.trackLoader.isRecording());
        assertFalse(player().mediaPlayer.isPlaying());
    }

    /** Makes a movie of the picked one-second song and waits until its export ends. */
    void exportMovie() throws Exception {
        makeMovie("Tone");
        // 1 100 ms passes the picked song's 1 000 ms length with 100 ms to spare, so the recording
        // has stopped before the stream is ended.
        idleFor(1_100);
        ScreenSupport.encodeStoppedRecording((ExportPlayer) recorder());
        ScreenSupport.awaitToast("Saved to");
    }

    @Test
    public void movieThatCannotBeSavedStaysInTheCache() throws Exception {
        ScreenSupport.registerEncoder();
        ScreenSupport.registerMediaStore();
        // The store can't write: a file stands where its Movies folder goes.
        File movies = new File(activity.getFilesDir(), "storage/Movies");
        movies.getParentFile().mkdirs();
        // With a plain file at storage/Movies, the media store provider's mkdirs fails and opening
        // the movie there throws.
        movies.createNewFile();
        pickSong(ScreenSupport.realSong(activity));
        exportMovie();
        // Even so, the toast still starts with "Saved to", and the mixed movie left in the cache
        // holds both the video and the song's audio.
        assertEquals("video,audio", ScreenSupport.streams(new File(activity.getCacheDir(), "mixed.mp4")));
    }

    @Test
    public void songThatCannotBeReadAtExportLeavesAnEarlierSongOut() throws Exception {
        ScreenSupport.registerEncoder();
        ScreenSupport.registerMediaStore();
        Uri song = ScreenSupport.realSong(activity);
        pickSong(song);
        // An earlier export left its song in the cache, and this one's is gone by the export.
        Files.copy(new File(song.getPath()).toPath(), new File(activity.getCacheDir(), "audioFile.mp3").toPath());
        // Deleting the picked file makes it unreadable at export time, while the cached copy
        // stays.
        new File(song.getPath()).delete();
        exportMovie();
        // The movie saved in the store as Tone has only video: neither the missing song nor the
        // cache's older copy is mixed in.
        assertEquals("video", ScreenSupport.streams(ScreenSupport.movie(activity, "Movies/Viberaiser", "Tone")));
    }
}
