package com.cytatec.musicviewer.ui;

import static com.cytatec.musicviewer.ScreenSupport.idle;
import static com.cytatec.musicviewer.ScreenSupport.idleFor;
import static com.cytatec.musicviewer.ScreenSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.render.egl.ExportPlayer;
import app.render.preview.CameraTextureFilter;
import app.ui.listeners.BlueLineStartListener;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ScreenSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenSupport.CaptureShadow.class)
public class BlueLineTest {

    MainActivity activity;
    BlueLine screen;

    @Before
    public void open() {
        activity = ScreenSupport.start();
        screen = (BlueLine) ScreenSupport.open(activity, "blue2");
    }

    void pickSong(int durationMs) throws Exception {
        pick(activity, screen.getView(), R.id.bt_load, ScreenSupport.song(activity, "song.wav", durationMs));
    }

    @Test
    public void pickedSongPlaysAndTheVisualizerDrawsIt() throws Exception {
        pickSong(30_000);
        assertTrue(screen.renderController.mediaPlayer.isPlaying());
        idleFor(2_200);
        assertEquals("0:02", screen.binding.progressPanel.titleText.getText().toString());

        ScreenSupport.sound(screen.renderController.audioCapture);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        screen.binding.progressPanel.visualizer.draw(new Canvas(bitmap));
        assertEquals(Color.WHITE, bitmap.getPixel(100, 99));

        screen.getView().findViewById(R.id.bt_play).performClick();
        assertFalse(screen.renderController.mediaPlayer.isPlaying());
        idleFor(2_000);
        assertEquals("0:02", screen.binding.progressPanel.titleText.getText().toString());
    }

    @Test
    public void pickedImageShowsInThePanelUntilDeleted() throws Exception {
        File file = new File(activity.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView shown = screen.binding.progressPanel.icon;
        pick(activity, screen.binding.addPanel.root, R.id.addImage, Uri.fromFile(file));
        assertNotNull(shown.getDrawable());
        screen.binding.addPanel.root.findViewById(R.id.deleteImage).performClick();
        assertNull(shown.getDrawable());
    }

    @Test
    public void typedTextsShowInTheLabels() {
        ((EditText) screen.getView().findViewById(R.id.edit_text_one)).setText("Title");
        ((EditText) screen.getView().findViewById(R.id.edit_text_two)).setText("Artist");
        ((EditText) screen.getView().findViewById(R.id.edit_text_three)).setText("Album");
        assertEquals("Title", ((TextView) screen.getView().findViewById(R.id.text1)).getText().toString());
        assertEquals("Artist", ((TextView) screen.getView().findViewById(R.id.text2)).getText().toString());
        assertEquals("Album", ((TextView) screen.getView().findViewById(R.id.text3)).getText().toString());
    }

    @Test
    public void exportIsGatedBySongAndLength() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_export);
        assertEquals("Please select music file before export", ShadowToast.getTextOfLatestToast());

        pickSong(61_000);
        shadowOf(activity).clickMenuItem(R.id.action_export);
        assertTrue(activity.buyProDialog.isShowing());
        activity.buyProDialog.dismiss();

        pickSong(60_000);
        shadowOf(activity).clickMenuItem(R.id.action_export);
        AlertDialog nameDialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Enter valid Movie name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewPipelineHasTheRecorder() {
        ExportPlayer recorder = (ExportPlayer) screen.trackLoader;
        assertTrue(screen.audioSource.baseFilters.contains(recorder));
        assertTrue(screen.audioSource.inputFilter instanceof CameraTextureFilter);
        assertTrue(recorder.renderCallback instanceof BlueLineStartListener);
        assertEquals(1920, recorder.outputWidth);
        assertEquals(1080, recorder.outputHeight);
    }

    AlertDialog makeMovie(String name) {
        shadowOf(activity).clickMenuItem(R.id.action_export);
        AlertDialog nameDialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.movieName)).setText(name);
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return screen.dialog;
    }

    @Test
    public void madeMovieIsRecordedToTheSongsEndAndSavedWithItsSound() throws Exception {
        ScreenSupport.registerEncoder();
        ScreenSupport.MoviesProvider store = ScreenSupport.registerMediaStore();
        pick(activity, screen.getView(), R.id.bt_load, ScreenSupport.realSong(activity));
        idleFor(500);
        AlertDialog rendering = makeMovie("Tone");
        ExportPlayer recorder = (ExportPlayer) screen.trackLoader;
        assertTrue(recorder.isRecording());
        assertEquals(new File(activity.getCacheDir(), "musicVisualizer.mp4").getAbsolutePath(), recorder.outputPath);
        assertTrue(rendering.isShowing());
        assertTrue(screen.renderController.mediaPlayer.isPlaying());
        assertTrue(screen.renderController.mediaPlayer.getCurrentPosition() < 100);

        idleFor(1_100);
        assertFalse(recorder.isRecording());
        ScreenSupport.encodeStoppedRecording(recorder);
        ScreenSupport.awaitToast("Saved to");
        assertEquals("Saved to :/storage/emulated/0/Movies/Viberaiser/Tone.mp4", ShadowToast.getTextOfLatestToast());
        assertFalse(rendering.isShowing());
        assertEquals(Integer.valueOf(0), store.rows.get(1L).getAsInteger("is_pending"));
        assertEquals("video,audio", ScreenSupport.streams(ScreenSupport.movie(activity, "Movies/Viberaiser", "Tone")));
    }

    @Test
    public void cancelStopsTheRecordingAndTheSong() throws Exception {
        ScreenSupport.registerEncoder();
        pickSong(30_000);
        AlertDialog rendering = makeMovie("Tone");
        rendering.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(screen.trackLoader.isRecording());
        assertFalse(screen.renderController.mediaPlayer.isPlaying());
    }
}
