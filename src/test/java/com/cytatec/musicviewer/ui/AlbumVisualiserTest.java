/*
 * Runs the tests inherited from TemplateTest on the album white screen, mapping each role they ask
 * for to this screen's objects: the visualizer controller plays, the footer panel gives the
 * visualizer, time label, icons and labels, the four panels serve as slots, and the video encoder
 * and dialog handle rendering.
 */
package com.cytatec.musicviewer.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.animate.MediaController;
import app.binding.FullPlayerBinding;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.visualizer.views.VisualizerView;

public class AlbumVisualiserTest extends TemplateTest<AlbumVisualiser> {

    FullPlayerBinding panel() {
        return screen.binding.footerPanel;
    }

    @Override
    String template() {
        return "albumwhite";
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
        return panel().labelOne;
    }

    @Override
    View[] slots() {
        return new View[]{screen.binding.addPanel.root, screen.binding.deletePanel.root,
                screen.binding.galleryPanel.root, screen.binding.textPanel.root};
    }

    @Override
    ImageView[] slotImages() {
        return new ImageView[]{panel().backIcon, panel().iconOne, panel().iconTwo, panel().iconThree};
    }

    @Override
    TextView[] labels() {
        // labelOne is also the time label and comes last in this list.
        return new TextView[]{panel().labelThree, panel().labelFour, panel().labelOne};
    }

    @Override
    VisualizerPlayer recorder() {
        return screen.videoEncoder;
    }

    @Override
    AlertDialog renderingDialog() {
        return screen.dialog;
    }
}
