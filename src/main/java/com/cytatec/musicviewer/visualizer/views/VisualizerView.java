/*
 * Custom view that animates an audio visualisation: once setAudio supplies both a capture and a
 * renderer, every onDraw has the renderer update from the capture, then draw it, then requests
 * another frame.
 */
package com.cytatec.musicviewer.visualizer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.audio.capture.AudioCapture;
import app.chart.ChartRenderer;

/**
 * Draws its painter from its audio capture on every frame while it has both.
 */
public class VisualizerView extends View {
    public AudioCapture visualizerHelper;
    public ChartRenderer painter;

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudio(AudioCapture audioCapture, ChartRenderer painter) {
        this.visualizerHelper = audioCapture;
        this.painter = painter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (visualizerHelper != null && painter != null) {
            painter.update(visualizerHelper);
            painter.draw(canvas, visualizerHelper);
            // A new frame is requested only while both are set, so passing a null to setAudio ends
            // the loop after that call's one redraw.
            postInvalidateOnAnimation();
        }
    }
}
