/*
 * Binds the AudioCapture from MediaController's ready callback to DiscFragment's settings-panel
 * visualizer view, drawn with the CircleStyle given at construction.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.DiscFragment;

import app.animate.MediaController;
import app.audio.capture.AudioCapture;
import app.visual.wave.CircleStyle;

public final class DiscFragmentVisualizerBinder implements MediaController.DataListener {
    public final DiscFragment fragment;
    /**
     * Fixed at construction, so every callback uses this same style object rather than any later
     * one on the fragment.
     */
    public final CircleStyle painter;

    public DiscFragmentVisualizerBinder(DiscFragment discFragment, CircleStyle circleStyle) {
        this.fragment = discFragment;
        this.painter = circleStyle;
    }

    @Override
    public final void onAudioReady(AudioCapture audioCapture) {
        DiscFragment discFragment = this.fragment;
        CircleStyle circleStyle = this.painter;
        discFragment.binding.settingsPanel.visualizerView.setAudio(audioCapture, circleStyle);
    }
}
