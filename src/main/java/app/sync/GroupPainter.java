/*
 * Combines several renderers into one. update and draw visit each child in array order, and before
 * a child draws, the group's color filter and transfer mode are copied onto the paint that child
 * returns from createPaint.
 */
package app.sync;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.audio.capture.AudioCapture;
import app.chart.ChartRenderer;

public final class GroupPainter extends ChartRenderer {
    public final ChartRenderer[] painters;
    public Paint paint;

    @Override
    public void update(AudioCapture helper) {
        ChartRenderer[] painter = this.painters;
        for (ChartRenderer renderer : painter) {
            renderer.update(helper);
        }
    }

    @Override
    public void draw(Canvas canvas, AudioCapture helper) {
        ChartRenderer[] painter = this.painters;
        for (ChartRenderer value : painter) {
            Paint paint = value.createPaint();
            // This works only if createPaint returns the paint the child draws with, as the
            // renderers here do; otherwise the group's effects are lost.
            paint.setColorFilter(this.paint.getColorFilter());
            paint.setXfermode(this.paint.getXfermode());
            value.draw(canvas, helper);
        }

    }

    @Override
    public Paint createPaint() {
        return this.paint;
    }

    public GroupPainter(ChartRenderer... painters) {
        super();
        this.painters = painters;
        this.paint = new Paint();
    }
}
