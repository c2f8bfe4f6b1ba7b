/*
 * Maps the shared TemplateTest scenarios onto a screen with three image slots (the add, delete and
 * gallery panels), each shown in the circular panel's image at the same index.
 */
package com.cytatec.musicviewer.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.animate.MediaController;
import app.binding.CircularRecorderBinding;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.visualizer.views.VisualizerView;

public class PodcastFragmentPinkTest extends TemplateTest<PodcastFragmentPink> {

    CircularRecorderBinding panel() {
        return screen.binding.circularRecorderPanel;
    }

    @Override
    String template() {
        return "pink";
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
        // labelOne carries both the playing time and the text typed into edit_text_three.
        return panel().labelOne;
    }

    @Override
    View[] slots() {
        // Order matters: the image test pairs slots[i] with slotImages()[i], so addPanel fills
        // avatar, deletePanel fills iconOne and galleryPanel fills iconTwo.
        return new View[]{screen.binding.addPanel.root, screen.binding.deletePanel.root,
                screen.binding.galleryPanel.root};
    }

    @Override
    ImageView[] slotImages() {
        return new ImageView[]{panel().avatar, panel().iconOne, panel().iconTwo};
    }

    @Override
    TextView[] labels() {
        return new TextView[]{panel().labelTwo, panel().labelThree, panel().labelOne};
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
