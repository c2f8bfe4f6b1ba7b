package app.visual.wave;

import android.graphics.Canvas;
import android.graphics.Path;

import app.audio.capture.AudioCapture;

/**
 * Draws the band levels as a closed wave around a circle in the middle of the canvas, whose radius
 * is scale times half the canvas's shorter side.
 */
public final class StrokeStyle extends BandStyle {
    public float scale = 1f;
    public final Path path = new Path();

    @Override
    public void draw(Canvas canvas, AudioCapture audioCapture) {
        if (done) {
            return;
        }
        float radius = scale * Math.min(canvas.getWidth(), canvas.getHeight()) / 2f;
        float centerX = canvas.getWidth() / 2f;
        float centerY = canvas.getHeight() / 2f;
        for (int i = 0; i < sampleCount; i++) {
            float[] point = polarToCartesian(radius + level(i, sampleCount), (float) (2 * Math.PI * i / sampleCount));
            if (i == 0) {
                path.moveTo(centerX + point[0], centerY + point[1]);
            } else {
                path.lineTo(centerX + point[0], centerY + point[1]);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
    }
}
