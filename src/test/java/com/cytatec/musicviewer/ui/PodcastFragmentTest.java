/*
 * Maps the shared TemplateTest scenarios onto a screen bound through viewBinding, with three image
 * slots and recorderPanel holding the visualizer, icons and labels.
 */
package com.cytatec.musicviewer.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.animate.MediaController;
import app.binding.RecorderScreenBinding;
import app.render.egl.VisualizerPlayer;

import com.cytatec.musicviewer.visualizer.views.VisualizerView;

public class PodcastFragmentTest extends TemplateTest<PodcastFragment> {

    RecorderScreenBinding panel() {
        return screen.viewBinding.recorderPanel;
    }

    @Override
    String template() {
        return "podcast";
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
        // labelOne carries both the playing time and the text typed into edit_text_three, since
        // labels() lists it last.
        return panel().labelOne;
    }

    @Override
    View[] slots() {
        // The image test pairs slots by index, so addPanel shows in iconOne, deletePanel in
        // iconTwo and galleryPanel in iconThree.
        return new View[]{screen.viewBinding.addPanel.root, screen.viewBinding.deletePanel.root,
                screen.viewBinding.galleryPanel.root};
    }

    @Override
    ImageView[] slotImages() {
        return new ImageView[]{panel().iconOne, panel().iconTwo, panel().iconThree};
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
