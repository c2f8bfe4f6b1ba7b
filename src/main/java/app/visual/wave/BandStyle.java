package app.visual.wave;

import android.graphics.Paint;

import app.audio.capture.AudioCapture;
import app.chart.ChartRenderer;

import org.apache.commons.math3.analysis.polynomials.PolynomialSplineFunction;

/**
 * A painter of the low bands (up to 2000 Hz) of the capture: each band drives a falling particle,
 * and a spline through the particles gives the level at any of sampleCount points. While the
 * bands are silent, nothing is drawn.
 */
public abstract class BandStyle extends ChartRenderer {
    public Paint paint;
    public int sampleCount = 64;
    public boolean done = true;
    public Particle[] bars = new Particle[0];
    public PolynomialSplineFunction psf;

    public BandStyle() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void update(AudioCapture audioCapture) {
        double[] bands = audioCapture.getBands(0, 2000);
        done = isBelowThreshold(bands);
        if (done) {
            return;
        }
        if (bars.length != bands.length) {
            bars = new Particle[bands.length];
            for (int i = 0; i < bands.length; i++) {
                bars[i] = new Particle(0f, 0f, 0f, 6);
            }
        }
        for (int i = 0; i < bands.length; i++) {
            bars[i].step((float) bands[i]);
        }
        psf = interpolate(bars, sampleCount, "sp");
    }

    /** The level at point i of count points spread over the sampled range. */
    public final float level(int i, int count) {
        return (float) psf.value((i + 0.5) * sampleCount / count);
    }

    @Override
    public Paint createPaint() {
        return paint;
    }
}
