/*
 * Runs every template screen through shared scenarios. Before each test, open() starts
 * MainActivity and opens the screen named by template(), and each subclass maps the abstract
 * accessors to its own binding's views, controller, recorder and dialog. Tests drive the UI
 * through ScreenSupport helpers and Robolectric shadows, then check the views the accessors
 * return, so a wrong accessor makes a shared test fail. Subclasses may override openScreen() or a
 * test, as the lyrics screen does.
 */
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
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.animate.MediaController;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ScreenSupport;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;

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

/**
 * The jobs every template screen does, from MainActivity and a tap on the template: a picked song
 * plays and its visualizer draws, picked images show in the panel, typed texts show in the
 * labels, export is gated, and a finished recording is saved with the song's sound.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenSupport.CaptureShadow.class)
public abstract class TemplateTest<F extends Fragment> {

    /**
     * Both fields are replaced by open() before every test. screen is typed F so that subclasses
     * can reach their fragment's own fields.
     */
    MainActivity activity;
    F screen;

    /**
     * The name ScreenSupport.open uses to pick the template. It must lead to a fragment of type F.
     */
    abstract String template();

    /**
     * The controller whose mediaPlayer and audioCapture the tests read to check playback and to
     * feed sound.
     */
    abstract MediaController player();

    /** Where the visualizer draws. */
    abstract VisualizerView visualizer();

    /** The panel's label that shows the playing time. */
    abstract TextView timeLabel();

    /** The cards of the image slots, in the screen's order; none on a screen without slots. */
    abstract View[] slots();

    /** The panel's image each slot shows its picture in. */
    abstract ImageView[] slotImages();

    /** The panel's labels that edit_text_one, two and three fill. */
    abstract TextView[] labels();

    /**
     * The export test casts this to ExportPlayer to read its state, so it must be one for that
     * test to pass.
     */
    abstract VisualizerPlayer recorder();

    /**
     * The dialog makeMovie() returns. It is expected to show while recording and to close once the
     * movie is saved.
     */
    abstract AlertDialog renderingDialog();

    /**
     * The cast is unchecked under erasure, so a template that opens some other fragment fails only
     * where a subclass uses screen as its concrete type.
     */
    @SuppressWarnings("unchecked")
    F openScreen() {
        return (F) ScreenSupport.open(activity, template());
    }

    /**
     * Runs before each test. Tests that need a different start finish this activity and repeat
     * both steps themselves.
     */
    @Before
    public void open() {
        activity = ScreenSupport.start();
        screen = openScreen();
    }

    void pickSong(Uri song) {
        pick(activity, screen.getView(), R.id.bt_load, song);
    }

    /**
     * The order is fixed: open export, type the name, confirm, then idle so that recording has
     * started before the rendering dialog is read.
     */
    AlertDialog makeMovie(String name) {
        shadowOf(activity).clickMenuItem(R.id.action_export);
        AlertDialog nameDialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.movieName)).setText(name);
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return renderingDialog();
    }

    @Test
    public void pickedSongPlaysAndTheVisualizerDrawsIt() throws Exception {
        pickSong(ScreenSupport.song(activity, "song.wav", 30_000));
        // Playback is expected to start as soon as the song is picked, without a tap on play.
        assertTrue(player().mediaPlayer.isPlaying());
        idleFor(2_200);
        assertEquals("0:02", timeLabel().getText().toString());

        ScreenSupport.sound(player().audioCapture);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        visualizer().draw(new Canvas(bitmap));
        // Comparing with a fresh blank bitmap of the same size proves the draw changed at least
        // one pixel.
        assertFalse(bitmap.sameAs(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));

        screen.getView().findViewById(R.id.bt_play).performClick();
        assertFalse(player().mediaPlayer.isPlaying());
        // Two more seconds after the pause still show "0:02", so the clock must stop with the
        // player.
        idleFor(2_000);
        assertEquals("0:02", timeLabel().getText().toString());
    }

    @Test
    public void pickedImagesShowInThePanelUntilDeleted() throws Exception {
        File file = new File(activity.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View[] slots = slots();
        ImageView[] images = slotImages();
        // After picking into slot i, images 0 to i must hold a drawable and the later ones none.
        // For example, with three slots after i = 1, images 0 and 1 are set and image 2 is empty.
        // With no slots both loops are skipped.
        for (int i = 0; i < slots.length; i++) {
            pick(activity, slots[i], R.id.addImage, Uri.fromFile(file));
            for (int j = 0; j < slots.length; j++) {
                assertEquals("slot " + i + " image " + j, j <= i, images[j].getDrawable() != null);
            }
        }
        for (int i = 0; i < slots.length; i++) {
            // Each delete must clear its own image. Earlier deletes have already emptied the lower
            // slots.
            slots[i].findViewById(R.id.deleteImage).performClick();
            assertNull(images[i].getDrawable());
        }
    }

    @Test
    public void typedTextsShowInTheLabels() {
        int[] fields = {R.id.edit_text_one, R.id.edit_text_two, R.id.edit_text_three};
        TextView[] labels = labels();
        // labels() decides how many fields are tried, so a screen listing more than three labels
        // would run past fields.
        for (int i = 0; i < labels.length; i++) {
            ((EditText) screen.getView().findViewById(fields[i])).setText("Text " + i);
            assertEquals("Text " + i, labels[i].getText().toString());
        }
    }

    @Test
    public void exportIsGatedBySongAndLength() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_export);
        // With no song picked, export is refused with a toast.
        assertEquals("Please select music file before export", ShadowToast.getTextOfLatestToast());

        // 61 000 ms is expected to be over the limit and open the buy-pro dialog, while 60 000 ms
        // below reaches the name dialog.
        pickSong(ScreenSupport.song(activity, "long.wav", 61_000));
        shadowOf(activity).clickMenuItem(R.id.action_export);
        assertTrue(activity.buyProDialog.isShowing());
        activity.buyProDialog.dismiss();

        pickSong(ScreenSupport.song(activity, "short.wav", 60_000));
        shadowOf(activity).clickMenuItem(R.id.action_export);
        AlertDialog nameDialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming with an empty name is expected to be refused with a toast.
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Enter valid Movie name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void madeMovieIsRecordedToTheSongsEndAndSavedWithItsSound() throws Exception {
        // The encoder and media store must be registered before the song is picked and the movie
        // made.
        ScreenSupport.registerEncoder();
        ScreenSupport.MoviesProvider store = ScreenSupport.registerMediaStore();
        pickSong(ScreenSupport.realSong(activity));
        idleFor(500);
        AlertDialog rendering = makeMovie("Tone");
        ExportPlayer recorder = (ExportPlayer) recorder();
        assertTrue(recorder.isRecording());
        assertEquals(new File(activity.getCacheDir(), "musicVisualizer.mp4").getAbsolutePath(), recorder.outputPath);
        assertEquals(1920, recorder.outputWidth);
        assertEquals(1080, recorder.outputHeight);
        assertTrue(rendering.isShowing());
        assertTrue(player().mediaPlayer.isPlaying());
        // The player was 500 ms in before export, so a position under 100 ms means export restarts
        // the song from the start.
        assertTrue(player().mediaPlayer.getCurrentPosition() < 100);

        // After 1 100 ms the song is expected to have ended, which is when recording stops.
        idleFor(1_100);
        assertFalse(recorder.isRecording());
        // The stopped recording is encoded before the saved toast can appear.
        ScreenSupport.encodeStoppedRecording(recorder);
        ScreenSupport.awaitToast("Saved to");
        assertEquals("Saved to :/storage/emulated/0/Movies/Viberaiser/Tone.mp4", ShadowToast.getTextOfLatestToast());
        assertFalse(rendering.isShowing());
        // is_pending 0 on the store's row 1 means the entry was finished, not left pending.
        assertEquals(Integer.valueOf(0), store.rows.get(1L).getAsInteger("is_pending"));
        assertEquals("video,audio", ScreenSupport.streams(ScreenSupport.movie(activity, "Movies/Viberaiser", "Tone")));
    }
}
