/*
 * Runs the shared TemplateTest scenarios on the lyrics screen and adds tests for its lyrics
 * features. Opening the screen differs from the base: a canvas-size dialog must be answered first,
 * and the fragment is then found as the nav host's primary navigation fragment. The added tests
 * type lyrics into a dialog and time them in LyricsEditorActivity through edit(). They then check
 * that the lines show at their times, that they can be retimed, deleted and styled, and that an
 * empty .lrc file leaves the placeholder text.
 */
package com.cytatec.musicviewer.ui;

import static com.cytatec.musicviewer.ScreenSupport.idle;
import static com.cytatec.musicviewer.ScreenSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.animate.MediaController;
import app.binding.CompactRecorderBinding;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ScreenSupport;
import com.cytatec.musicviewer.lyriceditor.LyricsEditorActivity;
import com.cytatec.musicviewer.ui.lyrics.LyricsFragment;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class LyricsFragmentTest extends TemplateTest<LyricsFragment> {

    /**
     * The canvas-size spinner index that openScreen() selects. It is 0 unless a test changes it,
     * and it must be set before openScreen() runs because it is read only there.
     */
    int canvas = 0;

    CompactRecorderBinding panel() {
        return screen.binding.visualizerPanel;
    }

    @Override
    LyricsFragment openScreen() {
        ScreenSupport.open(activity, "lyrics");
        // Idling after setSelection lets the spinner's selection reach the dialog before the
        // positive button confirms it.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.canvasSize)).setSelection(canvas);
        idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The fragment is taken from the nav host's child manager rather than from
        // ScreenSupport.open, whose return value this override ignores.
        return (LyricsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Override
    String template() {
        return "lyrics";
    }

    @Override
    MediaController player() {
        return screen.audioController;
    }

    @Override
    VisualizerView visualizer() {
        return panel().visualizer;
    }

    @Override
    TextView timeLabel() {
        // Found by id in the fragment's whole view, because this label is not reached through the
        // panel binding.
        return screen.getView().findViewById(R.id.tv_song_current_duration);
    }

    @Override
    View[] slots() {
        return new View[]{screen.binding.addPanel.root};
    }

    @Override
    ImageView[] slotImages() {
        return new ImageView[]{panel().icon};
    }

    /** No text fields on this screen. */
    @Override
    TextView[] labels() {
        // With zero labels, typedTextsShowInTheLabels loops zero times and checks nothing on this
        // screen.
        return new TextView[0];
    }

    @Override
    VisualizerPlayer recorder() {
        return screen.overlayModel;
    }

    @Override
    AlertDialog renderingDialog() {
        return screen.dialog;
    }

    /** The song plays, and its bass pulses the background picture. */
    @Override
    @Test
    public void pickedSongPlaysAndTheVisualizerDrawsIt() throws Exception {
        // This replaces the shared test, so the pause check and the blank-bitmap check of the base
        // version do not run on this screen.
        pickSong(ScreenSupport.song(activity, "song.wav", 30_000));
        idleFor(2_200);
        assertEquals("0:02", timeLabel().getText().toString());
        ScreenSupport.sound(player().audioCapture);
        visualizer().draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        // After 2 200 ms the label reads "0:02", so the label is expected to show whole seconds
        // only.
        assertTrue(panel().icon.getScaleX() > 1f);
    }

    @Test
    public void squareCanvasSizesTheRenderAreaAndTheMovie() {
        // The activity opened by @Before is finished and a new one started, so the canvas dialog
        // is answered again, this time with index 1.
        activity.finish();
        activity = ScreenSupport.start();
        canvas = 1;
        screen = openScreen();
        ViewGroup.LayoutParams area = panel().relativeRoot.getLayoutParams();
        // Index 1 is expected to make both the on-screen area and the export 1080×1080, where the
        // shared export test expects 1920×1080 with index 0.
        assertEquals(1080, area.width);
        assertEquals(1080, area.height);
        assertEquals(1080, ((ExportPlayer) screen.overlayModel).outputWidth);
        assertEquals(1080, ((ExportPlayer) screen.overlayModel).outputHeight);
    }

    /**
     * Taps addLyrics, types the text into the newest dialog and presses done. The dialog is
     * returned so callers can check whether it closed.
     */
    AlertDialog lyricsDialog(String text) {
        screen.getView().findViewById(R.id.addLyrics).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.lyrics_textbox)).setText(text);
        dialog.findViewById(R.id.done).performClick();
        return dialog;
    }

    @Test
    public void lyricsWithoutTextAreRefused() {
        // Two spaces count as no lyrics: a toast is shown and the dialog stays open.
        AlertDialog dialog = lyricsDialog("  ");
        assertEquals(activity.getString(R.string.no_lyrics_found_message), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    /** Runs the editor the last click asked for, gives its lines the times, saves, and hands its result back. */
    void edit(String... times) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // Confirms that the last click started the editor for a result before that request is
        // used.
        assertEquals(LyricsEditorActivity.class.getName(), request.intent.getComponent().getClassName());
        // The editor is built from the very intent the activity sent, so it opens with the lines
        // that were typed.
        LyricsEditorActivity editor = Robolectric.buildActivity(LyricsEditorActivity.class, request.intent).setup().get();
        for (int i = 0; i < times.length; i++) {
            ((EditText) editor.linesView.getChildAt(i).findViewById(R.id.lineTime)).setText(times[i]);
        }
        editor.findViewById(R.id.save).performClick();
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The result is fed back to the activity under the original request, then idle() lets the
        // fragment finish handling it before any assertion.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();
    }

    @Test
    public void typedLyricsAreTimedThenShownAsTheSongPlays() throws Exception {
        // The blank middle line is expected to be dropped: two lines are left, matching the two
        // times given and the two lines loaded.
        AlertDialog dialog = lyricsDialog("Hello\n\nWorld");
        assertFalse(dialog.isShowing());
        edit("00:01.00", "00:02.00");
        assertEquals(2, screen.lyricsLoader.lyricLines.lines.size());
        assertEquals(new File(activity.getCacheDir(), "lyrics.lrc").getAbsolutePath(), screen.lyricsLoader.lrcPath);
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.editControls).getVisibility());

        pickSong(ScreenSupport.song(activity, "song.wav", 30_000));
        // At 1.1 s the song is past the 00:01.00 mark and shows "Hello"; another second takes it
        // to 2.1 s, past 00:02.00, and shows "World".
        idleFor(1_100);
        assertEquals("Hello", panel().title.getText().toString());
        idleFor(1_000);
        assertEquals("World", panel().title.getText().toString());
    }

    @Test
    public void lyricsCanBeRetimedAndDeleted() throws Exception {
        lyricsDialog("Hello");
        edit("00:01.00");
        screen.getView().findViewById(R.id.editLyrics).performClick();
        // Retiming the single line to "00:03.00" is expected to store 3000 ms.
        edit("00:03.00");
        assertEquals(3000, screen.lyricsLoader.lyricLines.lines.get(0).timestamp.toMillis());

        screen.getView().findViewById(R.id.deleteLyrics).performClick();
        assertFalse(new File(screen.lyricsLoader.lrcPath).exists());
        assertEquals(View.GONE, panel().title.getVisibility());
        pickSong(ScreenSupport.song(activity, "song.wav", 30_000));
        // At 3.2 s the song is past the old 3 s mark, yet the title still reads "Lyric Text", so
        // deleted lyrics no longer drive it.
        idleFor(3_200);
        assertEquals("Lyric Text", panel().title.getText().toString());
    }

    @Test
    public void styleChangesTheLyric() {
        TextView lyric = panel().title;
        View style = screen.getView().findViewById(R.id.lyricStyle);
        ((Spinner) style.findViewById(R.id.fontPicker)).setSelection(2);
        idle();
        // The font at index 2 must give a typeface that is neither null nor the default.
        assertNotEquals(null, lyric.getTypeface());
        assertTrue(lyric.getTypeface() != android.graphics.Typeface.DEFAULT);

        ((SeekBar) style.findViewById(R.id.fontSize)).setProgress(80);
        // Progress 80 is expected as 80 sp, for example 80 px at a scaledDensity of 1.0, with a
        // tolerance of 0.5 px.
        assertEquals(80 * activity.getResources().getDisplayMetrics().scaledDensity, lyric.getTextSize(), 0.5f);

        ((SeekBar) style.findViewById(R.id.xPositionSeekBar)).setProgress(120);
        ((SeekBar) style.findViewById(R.id.yPositionSeekBar)).setProgress(60);
        ViewGroup.MarginLayoutParams position = (ViewGroup.MarginLayoutParams) lyric.getLayoutParams();
        // The x and y progress values are expected to be used as margins in pixels without
        // scaling.
        assertEquals(120, position.leftMargin);
        assertEquals(60, position.topMargin);

        style.findViewById(R.id.colorPicker).performClick();
        AlertDialog colours = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 2 of the colour list is expected to set the lyric to #F44336.
        shadowOf(colours).clickOnItem(2);
        idle();
        assertEquals(Color.parseColor("#F44336"), lyric.getCurrentTextColor());

        ((Spinner) style.findViewById(R.id.animationPicker)).setSelection(1);
        idle();
        // Animation index 1 is expected to leave an ObjectAnimator on the lyric whose first
        // property is scaleX.
        ObjectAnimator zoom = (ObjectAnimator) screen.styleController.textAnimation.b;
        assertEquals(lyric, zoom.getTarget());
        assertEquals("scaleX", zoom.getValues()[0].getPropertyName());
    }

    @Test
    public void anEmptyLyricsFileShowsNothingWhilePlaying() throws Exception {
        // The empty file is written before the restart, so the reopened screen loads it during
        // openScreen(): zero lines, playback still runs, and the title keeps its placeholder.
        new FileOutputStream(new File(activity.getCacheDir(), "lyrics.lrc")).close();
        activity.finish();
        activity = ScreenSupport.start();
        screen = openScreen();
        assertEquals(0, screen.lyricsLoader.lyricLines.lines.size());
        pickSong(ScreenSupport.song(activity, "song.wav", 30_000));
        idleFor(1_000);
        assertTrue(player().mediaPlayer.isPlaying());
        assertEquals("Lyric Text", panel().title.getText().toString());
    }
}
