/*
 * Maps the shared TemplateTest scenarios onto the screen bound through viewBinding, whose
 * queuePanel holds the visualizer, the background image for the one slot and the labels.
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

public class GreyBlueFragmentTest extends TemplateTest<GreyBlueFragment> {

    VisualizerBinding panel() {
        return screen.viewBinding.queuePanel;
    }

    @Override
    String template() {
        return "metal";
    }

    @Override
    MediaController player() {
        return screen.previewController;
    }

    @Override
    VisualizerView visualizer() {
        return panel().visualizer;
    }

    @Override
    TextView timeLabel() {
        // labelOne shows the playing time and is also filled by edit_text_three, because labels()
        // lists it last, while edit_text_one goes to labelTwo.
        return panel().labelOne;
    }

    @Override
    View[] slots() {
        return new View[]{screen.viewBinding.addPanel.root};
    }

    @Override
    ImageView[] slotImages() {
        return new ImageView[]{panel().backgroundImage};
    }

    @Override
    TextView[] labels() {
        return new TextView[]{panel().labelTwo, panel().labelThree, panel().labelOne};
    }

    @Override
    VisualizerPlayer recorder() {
        return screen.renderPreset;
    }

    @Override
    AlertDialog renderingDialog() {
        return screen.exportDialog;
    }
}
