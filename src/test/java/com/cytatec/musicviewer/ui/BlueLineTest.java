package com.cytatec.musicviewer.ui;

import static com.cytatec.musicviewer.ScreenSupport.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.animate.MediaController;
import app.binding.LoadingRecorderBinding;
import app.render.egl.ExportPlayer;
import app.render.egl.VisualizerPlayer;
import app.render.preview.CameraTextureFilter;
import app.ui.listeners.BlueLineStartListener;

import com.cytatec.musicviewer.ScreenSupport;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;

import org.junit.Test;

public class BlueLineTest extends TemplateTest<BlueLine> {

    LoadingRecorderBinding panel() {
        return screen.binding.progressPanel;
    }

    @Override
    String template() {
        return "blue2";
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
        return screen.trackLoader;
    }

    @Override
    AlertDialog renderingDialog() {
        return screen.dialog;
    }

    @Test
    public void previewPipelineHasTheRecorder() {
        ExportPlayer recorder = (ExportPlayer) screen.trackLoader;
        assertTrue(screen.audioSource.baseFilters.contains(recorder));
        assertTrue(screen.audioSource.inputFilter instanceof CameraTextureFilter);
        assertTrue(recorder.renderCallback instanceof BlueLineStartListener);
    }

    @Test
    public void cancelStopsTheRecordingAndTheSong() throws Exception {
        ScreenSupport.registerEncoder();
        pickSong(ScreenSupport.song(activity, "song.wav", 30_000));
        AlertDialog rendering = makeMovie("Tone");
        rendering.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(screen.trackLoader.isRecording());
        assertFalse(player().mediaPlayer.isPlaying());
    }
}
