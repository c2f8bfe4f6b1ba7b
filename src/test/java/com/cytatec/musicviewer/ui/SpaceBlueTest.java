/*
 * Maps the shared TemplateTest scenarios onto the screen whose views sit in playlistPanel, with
 * one image slot and renderer as the recorder.
 */
package com.cytatec.musicviewer.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.animate.MediaController;
import app.binding.LoadingRecorderBinding;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.visualizer.views.VisualizerView;

public class SpaceBlueTest extends TemplateTest<SpaceBlue> {

    LoadingRecorderBinding panel() {
        return screen.binding.playlistPanel;
    }

    @Override
    String template() {
        return "blue";
    }

    @Override
    MediaController player() {
        return screen.mediaController;
    }

    @Override
    VisualizerView visualizer() {
        return panel().visualizer;
    }

    @Override
    TextView timeLabel() {
        // The time goes to titleText, which is separate from the three text labels, so typed texts
        // and the clock do not share a view here.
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
        return screen.renderer;
    }

    @Override
    AlertDialog renderingDialog() {
        return screen.dialog;
    }
}
