/*
 * Draws the audio spectrum as a smooth wave along the canvas edge. update reads the FFT bins up to
 * duration, feeds each bin into its own Particle, and builds a spline through them with
 * interpolate. draw samples that spline across the canvas width into path and paints it on the
 * edges that side selects, outlined or filled depending on the paint style. done is set when
 * isBelowThreshold accepts the bins, and it makes draw skip the frame.
 */
package app.visual.wave;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.audio.capture.AudioCapture;
import app.chart.ChartRenderer;

import org.apache.commons.math3.analysis.polynomials.PolynomialSplineFunction;

public final class WavePainter extends ChartRenderer {
    public boolean done;
    public Particle[] bars;
    /**
     * Holds the latest band copy from getBands; with duration 2000 that is 23 bins, since 2000 ×
     * 1024 / 88200 = 23.
     */
    public double[] fft;
    public float scale;
    public Paint paint;
    public int duration;
    public int sampleCount;
    public String interpolator;
    public PolynomialSplineFunction psf;
    public String side;
    // Cache objects
    public final Path path;

    // Configurable values
    public WavePainter() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint2 = this.paint;
        paint2.setColor(-1);
        paint = paint2;
        this.duration = 2000;
        this.sampleCount = 128;
        this.interpolator = "sp";
        this.side = "a";
        this.scale = 1.0F;

        // Internal shared data
        this.path = new Path();
        // Starts empty, so the first update that passes the threshold builds one Particle per bin.
        this.bars = new Particle[0];
    }

    @Override
    public void update(AudioCapture audioCapture) {
        this.fft = audioCapture.getBands(0, this.duration);
        double[] bands = this.fft;

        if (this.isBelowThreshold(bands)) {
            this.done = true;
        } else {
            this.done = false;
            int barCount = this.bars.length;
            double[] values = this.fft;

            Particle[] particle;
            int k;
            int count;
            Particle bar;
            int index;
            // When the bin count changes, the bars are rebuilt and every Particle's previous state
            // is dropped.
            if (barCount != values.length) {
                values = this.fft;

                index = values.length;
                particle = new Particle[index];

                for(k = 0; k < index; ++k) {
                    particle[k] = new Particle(0.0F, 0.0F, 0.0F, 6);
                }

                this.bars = particle;
            }

            k = 0;
            particle = this.bars;

            for(count = particle.length; k < count; ++k) {
                bar = particle[k];
                values = this.fft;

                int in = k;
                double d = values[in];
                bar.step((float)d * this.scale);
            }

            // draw evaluates psf at every whole number from 0 to sampleCount, so the spline must
            // span that range; PolynomialSplineFunction.value throws outside its knots.
            this.psf = this.interpolate(this.bars, this.sampleCount, this.interpolator);
        }
    }

    @Override
    public void draw(Canvas canvas, AudioCapture audioCapture) {
        if (!this.done) {
            float width = (float) canvas.getWidth();
            // Horizontal pixels per sample: a width of 1080 with 128 samples gives 8.4375, so
            // sample 128 lands at x 1080, the right edge.
            float scale = width / (float) this.sampleCount;
            int sampleCount;
            int x;
            if (this.paint.getStyle() == Paint.Style.STROKE) {
                Path strokePath = this.path;
                PolynomialSplineFunction function = this.psf;

                // Heights are negated so that larger values rise above the origin, which the side
                // transforms later place on an edge.
                strokePath.moveTo(0.0F, -(float) function.value(0.0D));
                sampleCount = this.sampleCount;
                if (sampleCount >= 1) {
                    for (x = 1; ; ++x) {
                        strokePath = this.path;
                        float xPos = (float) x * scale;
                        function = this.psf;

                        strokePath.lineTo(xPos, -(float) function.value((double) x));
                        if (x == sampleCount) {
                            break;
                        }
                    }
                }
            } else {
                // The fill outline starts 1 px below the baseline, follows the curve, returns at
                // (width, 1) and closes, so the area between the curve and the edge is filled.
                this.path.moveTo(0.0F, 1.0F);
                sampleCount = this.sampleCount;
                if (0 <= sampleCount) {
                    for (x = 0; ; ++x) {
                        Path fillPath = this.path;
                        float xPos = (float) x * scale;
                        PolynomialSplineFunction function = this.psf;

                        fillPath.lineTo(xPos, -(float) function.value((double) x));
                        if (x == sampleCount) {
                            break;
                        }
                    }
                }

                this.path.lineTo(width, 1.0F);
                this.path.close();
            }

            String sideValue = this.side;
            canvas.save();
            // "a" draws along the bottom edge, "b" mirrors it to the top, "ab" draws both
            switch(sideValue.hashCode()) {
                case 97:
                    if (sideValue.equals("a")) {
                        canvas.translate((float)canvas.getWidth() * 0.0F, (float)canvas.getHeight() * 1.0F);
                        canvas.drawPath(this.path, this.paint);
                    }
                    break;
                case 98:
                    if (sideValue.equals("b")) {
                        // Flipping about the centre maps y to height − y. After the translate, a
                        // path point at −v lands at v, so the wave hangs down from the top edge.
                        canvas.scale(1.0F, -1.0F, (float)canvas.getWidth() / 2.0F, (float)canvas.getHeight() / 2.0F);
                        canvas.translate((float)canvas.getWidth() * 0.0F, (float)canvas.getHeight() * 1.0F);
                        canvas.drawPath(this.path, this.paint);
                    }
                    break;
                case 3105:
                    if (sideValue.equals("ab")) {
                        canvas.translate((float)canvas.getWidth() * 0.0F, (float)canvas.getHeight() * 1.0F);
                        canvas.drawPath(this.path, this.paint);
                        // Flips around the canvas centre, which is half the height above the
                        // bottom edge the origin now sits on, so the copy lands on the top edge.
                        canvas.scale(1.0F, -1.0F, 0.0F, -(float)canvas.getHeight() / 2.0F);
                        canvas.drawPath(this.path, this.paint);
                    }
                    break;
            }

            // restore undoes the translate and scale so later renderers draw in the original
            // coordinates.
            canvas.restore();
            this.path.reset();
        }
    }

    @Override
    public Paint createPaint() {
        return this.paint;
    }

    public final void setSide(String side) {
        this.side = side;
    }
}
