/*
 * Wraps an Android Visualizer on one audio session and turns its FFT bytes into per-bin
 * magnitudes. The constructor starts capture at the largest allowed size. Each getBands call
 * refreshes the FFT into waveform, rewrites spectrum in place, and returns a copy of one bin
 * range.
 */
package app.audio.capture;

import android.media.audiofx.Visualizer;

import kotlin.collections.ArraysKt;

public final class AudioCapture {

    public final Visualizer visualizer;

    public final byte[] waveform;

    public final float[] magnitudes;

    public final double[] spectrum;

    public final double[] getBands(int start, int end) {
        // Convert the frequencies to indices into the magnitude array
        int startIndex = Math.min(Math.max(start * 1024 / 88200, 0), 255);
        int endIndex = Math.min(Math.max(end * 1024 / 88200, 0), 255);
        if (this.visualizer.getEnabled()) {
            this.visualizer.getFft(this.waveform);
        }
        int index = 0;
        // Magnitude of each complex bin, skipping the first byte pair
        for (int count = this.magnitudes.length; index < count; ++index) {
            this.spectrum[index] = Math.hypot((double) this.waveform[2 * index + 2], (double) this.waveform[2 * index + 3]);
        }
        // The copy lets callers keep their values after spectrum is overwritten by the next call.
        return ArraysKt.copyOfRange(this.spectrum, startIndex, endIndex);
    }

    public AudioCapture(int audioSessionId) {
        this.visualizer = new Visualizer(audioSessionId);
        this.visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        this.waveform = new byte[this.visualizer.getCaptureSize()];
        byte[] buffer = new byte[this.visualizer.getCaptureSize()];
        this.magnitudes = new float[this.waveform.length / 2 - 1];
        this.spectrum = new double[this.waveform.length / 2 - 1];
        this.visualizer.setEnabled(true);
    }
}
