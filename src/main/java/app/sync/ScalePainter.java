/*
 * Pulses a View's size with the audio. update averages the low FFT bins into barState, and draw
 * turns barState's position into an equal X and Y scale on the view.
 */
package app.sync;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.audio.capture.AudioCapture;
import app.chart.ChartRenderer;

import java.util.Arrays;

public class ScalePainter extends ChartRenderer {
    public View view;
    public Paint paint;
    public Particle barState;
    public int lowBin;
    public int highBin;
    public float baseScale;
    public float scaleFactor;
    public float range;
    public boolean compact;
    public float divisor;


    public ScalePainter(View view, boolean compact) {
        this.barState = new Particle(0.0F, 0.0F, 0.0F, 7);
        this.lowBin = 60;
        this.highBin = 800;
        this.baseScale = 1.0F;
        this.scaleFactor = 1.0F;
        this.range = 200.0F;
        this.compact = false;
        this.divisor = 2.0F;
        this.view = view;
        this.paint = new Paint();
        this.compact = compact;
    }

    @Override
    public void draw(Canvas canvas, AudioCapture helper) {
        if (this.compact) {
            // Once compact is seen, divisor stays 20 even if compact is cleared later. With it,
            // position 100 gives 1 + 100 / 20 / 200 = 1.025.
            this.divisor = 20.0F;
        }
        // The scale is baseScale + position / divisor / range * scaleFactor, whatever the view's
        // width, so a view not yet laid out is scaled too. For example, position 100 with the
        // defaults gives 1 + 100 / 2 / 200 = 1.25.
        float newScale = this.baseScale + this.barState.position / this.divisor / this.range * this.scaleFactor;
        this.view.setScaleX(newScale);
        this.view.setScaleY(newScale);
    }

    @Override
    public void update(AudioCapture helper) {
        // lowBin 60 and highBin 800 map to bins 0 to 8 in getBands, so nine magnitudes are
        // averaged.
        double[] bands = helper.getBands(this.lowBin, this.highBin);
        float average = (float)(Arrays.stream(bands).sum() / (double)bands.length);
        this.barState.step(average);
    }

    @Override
    public Paint createPaint() {
        return this.paint;
    }
}
