/*
 * Runs the tests inherited from TemplateTest on the grey screen: playerController plays, the
 * detail panel gives the visualizer, time label and labels, the add panel is the one slot with the
 * background image, and filterHelper records while exportDialog shows the rendering.
 */
package com.cytatec.musicviewer.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.animate.MediaController;
import app.binding.VisualizerBinding;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.visualizer.views.VisualizerView;

public class FragmentGreyTest extends TemplateTest<FragmentGrey> {

    VisualizerBinding panel() {
        return screen.binding.detailPanel;
    }

    @Override
    String template() {
        return "grey";
    }

    @Override
    MediaController player() {
        return screen.playerController;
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
        return new View[]{screen.binding.addPanel.root};
    }

    @Override
    ImageView[] slotImages() {
        return new ImageView[]{panel().backgroundImage};
    }

    @Override
    TextView[] labels() {
        // labelOne doubles as the time label and is listed last.
        return new TextView[]{panel().labelTwo, panel().labelThree, panel().labelOne};
    }

    @Override
    VisualizerPlayer recorder() {
        return screen.filterHelper;
    }

    @Override
    AlertDialog renderingDialog() {
        return screen.exportDialog;
    }
}
