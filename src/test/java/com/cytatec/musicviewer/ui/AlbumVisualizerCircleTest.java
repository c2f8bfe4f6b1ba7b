/*
 * Runs the tests inherited from TemplateTest on the album circle screen, mapping each role to its
 * objects: renderController plays, the footer panel gives the visualizer, icons and labels, the
 * four panels serve as slots, and trackLoader records; discTurns adds a check that the disc icon
 * spins.
 */
package com.cytatec.musicviewer.ui;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.animate.MediaController;
import app.binding.MiniPlayerBinding;
import app.render.egl.VisualizerPlayer;

import android.view.animation.RotateAnimation;

import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;

import org.junit.Test;

public class AlbumVisualizerCircleTest extends TemplateTest<AlbumVisualizerCircle> {

    MiniPlayerBinding panel() {
        return screen.binding.footerPanel;
    }

    @Override
    String template() {
        return "albumcircle";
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
        // The time label is found by id in the screen's view rather than through the binding.
        return screen.getView().findViewById(R.id.tv_song_current_duration);
    }

    @Override
    View[] slots() {
        return new View[]{screen.binding.addPanel.root, screen.binding.deletePanel.root,
                screen.binding.galleryPanel.root, screen.binding.textPanel.root};
    }

    @Override
    ImageView[] slotImages() {
        // iconTwo is not among the slot images; it carries the rotation that discTurns checks.
        return new ImageView[]{panel().iconOne, panel().iconFour, panel().iconFive, panel().iconThree};
    }

    @Override
    TextView[] labels() {
        return new TextView[]{panel().labelOne, panel().labelTwo};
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
    public void discTurns() {
        assertTrue(panel().iconTwo.getAnimation() instanceof RotateAnimation);
        // A negative repeat count, such as Animation.INFINITE's -1, means the rotation repeats
        // forever.
        assertTrue(panel().iconTwo.getAnimation().getRepeatCount() < 0);
    }
}
