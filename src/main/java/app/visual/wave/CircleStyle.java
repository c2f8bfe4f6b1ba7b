package app.visual.wave;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.audio.capture.AudioCapture;

/**
 * Draws the band levels as lines radiating from a circle in the middle of the canvas, whose radius
 * is scale times half the canvas's shorter side: outwards (side "a"), inwards ("b") or both ("ab").
 */
public final class CircleStyle extends BandStyle {
    public float scale = 1f;
    public String side = "a";

    public Paint getPaint() {
        return paint;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSide(String side) {
        this.side = side;
    }

    @Override
    public void draw(Canvas canvas, AudioCapture audioCapture) {
        if (done) {
            return;
        }
        float radius = scale * Math.min(canvas.getWidth(), canvas.getHeight()) / 2f;
        float centerX = canvas.getWidth() / 2f;
        float centerY = canvas.getHeight() / 2f;
        float outwards = side.contains("a") ? 1f : 0f;
        float inwards = side.contains("b") ? 1f : 0f;
        for (int i = 0; i < sampleCount; i++) {
            float theta = (float) (2 * Math.PI * i / sampleCount);
            float level = level(i, sampleCount);
            float[] start = polarToCartesian(radius - inwards * level, theta);
            float[] end = polarToCartesian(radius + outwards * level, theta);
            canvas.drawLine(centerX + start[0], centerY + start[1], centerX + end[0], centerY + end[1], paint);
        }
    }
}
