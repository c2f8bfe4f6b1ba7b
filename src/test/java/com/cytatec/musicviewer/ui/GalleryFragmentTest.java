/*
 * Points the shared TemplateTest scenarios at the gallery screen, reading every panel view through
 * its recorderPanel binding, and adds two drawing tests of its own. Both tests pick a song, fill
 * the player's audioCapture with sound(), and then draw onto a 400×300 bitmap. One checks that the
 * bass scales views past 1, and the other checks that a wave set to both sides paints the top and
 * bottom rows white.
 */
package com.cytatec.musicviewer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.animate.MediaController;
import app.binding.FullRecorderBinding;
import app.render.egl.VisualizerPlayer;
import app.sync.ScalePainter;
import app.visual.wave.WavePainter;

import com.cytatec.musicviewer.ScreenSupport;
import com.cytatec.musicviewer.ui.gallery.GalleryFragment;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;

import org.junit.Test;

public class GalleryFragmentTest extends TemplateTest<GalleryFragment> {

    /**
     * Every accessor that reads the panel goes through here, so all the views the shared tests
     * check come from the one recorderPanel binding.
     */
    FullRecorderBinding panel() {
        return screen.binding.recorderPanel;
    }

    @Override
    String template() {
        return "youtube";
    }

    @Override
    MediaController player() {
        return screen.visualizerController;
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
        return new ImageView[]{panel().imageIcon};
    }

    @Override
    TextView[] labels() {
        return new TextView[]{panel().labelOne, panel().labelTwo, panel().labelThree};
    }

    @Override
    VisualizerPlayer recorder() {
        return screen.visualizerPlayer;
    }

    @Override
    AlertDialog renderingDialog() {
        return screen.exportDialog;
    }

    @Test
    public void bassPulsesTheCanvasAndThePicture() throws Exception {
        // A 30 000 ms song is picked first so that the player is running before sound() fills the
        // audioCapture that the painters are handed.
        pickSong(ScreenSupport.song(activity, "song.wav", 30_000));
        ScreenSupport.sound(player().audioCapture);
        // The scale is asserted only after a draw, so the pulse is expected to be applied while
        // drawing rather than when the sound arrives.
        visualizer().draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        assertTrue(panel().footerLayout.getScaleX() > 1f);
        assertTrue(panel().imageIcon.getScaleX() > 1f);

        // A View that was never measured or laid out has a width and height of 0, and the pulse is
        // expected to scale it past 1 all the same.
        View notLaidOut = new View(activity);
        ScalePainter pulse = new ScalePainter(notLaidOut, false);
        // update() takes in the capture before draw() uses it, which is the same order the wave
        // test follows.
        pulse.update(player().audioCapture);
        pulse.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)), player().audioCapture);
        assertTrue(notLaidOut.getScaleX() > 1f);
    }

    @Test
    public void waveOnBothSidesDrawsAlongTheTopAndTheBottom() throws Exception {
        pickSong(ScreenSupport.song(activity, "song.wav", 30_000));
        ScreenSupport.sound(player().audioCapture);
        WavePainter wave = new WavePainter();
        // With side "ab" the wave is expected at both edges: row 299 is the last row of the
        // 300-pixel-high bitmap and row 0 is the first, both checked at x = 10.
        wave.setSide("ab");
        wave.update(player().audioCapture);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        wave.draw(new Canvas(bitmap), player().audioCapture);
        assertEquals(Color.WHITE, bitmap.getPixel(10, 299));
        assertEquals(Color.WHITE, bitmap.getPixel(10, 0));
    }
}
