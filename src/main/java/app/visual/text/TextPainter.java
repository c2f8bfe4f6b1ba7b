/*
 * Draws one fixed string at a fixed point with its own paint. update ignores the audio, so the
 * output never changes with sound.
 */
package app.visual.text;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.audio.capture.AudioCapture;
import app.chart.ChartRenderer;

public final class TextPainter extends ChartRenderer {
    public Paint paint;
    public String text;
    public float x;
    public float y;

    // Each set bit in defaults replaces the matching argument with its default value
    public TextPainter(Paint paint, String text, float x, float y, int defaults) {
        // For example, defaults 6 sets bits 2 and 4, so text becomes empty and x becomes 100,
        // while paint and y come from the arguments. Bit 1 gives an anti-aliased paint with color
        // -1, which is opaque white.
        if ((defaults & 1) != 0) {
            paint = new Paint(1);
            paint.setColor(-1);
        }

        if ((defaults & 2) != 0) {
            text = "";
        }

        if ((defaults & 4) != 0) {
            x = 100.0F;
        }

        if ((defaults & 8) != 0) {
            y = 100.0F;
        }

        this.paint = paint;
        this.text = text;
        this.x = x;
        this.y = y;
    }

    @Override
    public void update(AudioCapture audioCapture) {
    }

    @Override
    public void draw(Canvas canvas, AudioCapture audioCapture) {
        canvas.drawText(this.text, this.x, this.y, this.paint);
    }

    @Override
    public Paint createPaint() {
        return this.paint;
    }
}
