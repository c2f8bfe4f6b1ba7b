/*
 * Runs the tests inherited from TemplateTest on the gradient screen, whose settings panel gives
 * the visualizer, time text and three labels, and whose recorder and dialog handle rendering.
 */
package com.cytatec.musicviewer.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.animate.MediaController;
import app.binding.VisualizerDiscBinding;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.visualizer.views.VisualizerView;

public class DiscFragmentTest extends TemplateTest<DiscFragment> {

    VisualizerDiscBinding panel() {
        return screen.binding.settingsPanel;
    }

    @Override
    String template() {
        return "gradient";
    }

    @Override
    MediaController player() {
        return screen.mediaController;
    }

    @Override
    VisualizerView visualizer() {
        return panel().visualizerView;
    }

    @Override
    TextView timeLabel() {
        return panel().timeText;
    }

    @Override
    View[] slots() {
        // Both slot roles return empty arrays for this screen.
        return new View[0];
    }

    @Override
    ImageView[] slotImages() {
        return new ImageView[0];
    }

    @Override
    TextView[] labels() {
        return new TextView[]{panel().labelOne, panel().labelTwo, panel().labelThree};
    }

    @Override
    VisualizerPlayer recorder() {
        return screen.recorder;
    }

    @Override
    AlertDialog renderingDialog() {
        return screen.dialog;
    }
}
