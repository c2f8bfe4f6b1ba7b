/*
 * Maps the shared TemplateTest scenarios onto the screen whose views sit in nowPlayingPanel, with
 * its one image slot shown in albumArt and filterHelper as the recorder.
 */
package com.cytatec.musicviewer.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.animate.MediaController;
import app.binding.NowPlayingBinding;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.visualizer.views.VisualizerView;

public class GreenDarkFragmentTest extends TemplateTest<GreenDarkFragment> {

    NowPlayingBinding panel() {
        return screen.binding.nowPlayingPanel;
    }

    @Override
    String template() {
        return "green";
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
        // titleText is both the time label and the third text label, so the playing time and
        // edit_text_three write into the same view, each checked in a separate test.
        return panel().titleText;
    }

    @Override
    View[] slots() {
        return new View[]{screen.binding.addPanel.root};
    }

    @Override
    ImageView[] slotImages() {
        return new ImageView[]{panel().albumArt};
    }

    @Override
    TextView[] labels() {
        return new TextView[]{panel().artistText, panel().durationText, panel().titleText};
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
