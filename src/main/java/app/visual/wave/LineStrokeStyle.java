package app.visual.wave;

import android.graphics.Canvas;

import app.audio.capture.AudioCapture;

import kotlin.Unit;

/**
 * Draws the band levels as vertical line strokes across the canvas: along the bottom edge (side
 * "a"), mirrored along the top ("b"), or both ways from the middle ("ab").
 */
public final class LineStrokeStyle extends BandStyle {
    /** The side: "a", "b" or "ab". */
    public String label = "a";
    /** Pixels of line per unit of level. */
    public float thickness = 1f;
    /** Pixels from one line to the next; 0 spreads sampleCount lines over the width. */
    public float strokeWidth;

    @Override
    public void draw(Canvas canvas, AudioCapture audioCapture) {
        if (done) {
            return;
        }
        float width = canvas.getWidth();
        int count = strokeWidth > 0 ? Math.max(1, (int) (width / strokeWidth)) : sampleCount;
        float gap = width / count;
        applyBySide(canvas, label, 0f, label.equals("ab") ? 0.5f : 1f, () -> {
            for (int i = 0; i < count; i++) {
                float x = (i + 0.5f) * gap;
                canvas.drawLine(x, 0f, x, -level(i, count) * thickness, paint);
            }
            return Unit.INSTANCE;
        }, () -> {
            for (int i = 0; i < count; i++) {
                float x = (i + 0.5f) * gap;
                float height = level(i, count) * thickness;
                canvas.drawLine(x, height, x, -height, paint);
            }
            return Unit.INSTANCE;
        });
    }
}
