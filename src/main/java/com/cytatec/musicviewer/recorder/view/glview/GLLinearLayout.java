/*
 * Redirects this LinearLayout's drawing into a Surface given through setSurface, so its children
 * become frames for a GL environment given through setGLEnvironment. Both values sit in one
 * SurfaceBinding, and draw reads them again on every frame. In render mode 1, each successful draw
 * into the surface queues the next one.
 */
package com.cytatec.musicviewer.recorder.view.glview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.music.visualizer.render.filter.gl.GLEnvironment;
import app.music.visualizer.render.filter.gl.GLRenderer;
import app.render.target.DirtyRedrawListener;
import app.render.target.RenderTarget;
import app.render.target.SurfaceBinding;

public class GLLinearLayout extends LinearLayout implements RenderTarget {

    /**
     * Holds the current surface and GL environment. Either can be null until its setter runs, and
     * draw checks both for null.
     */
    public SurfaceBinding renderSurface = new SurfaceBinding();
    /**
     * 0 draws only when something else invalidates the view. 1 calls invalidate again after each
     * draw into the surface.
     */
    public int renderMode = 0;

    public GLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnPreDrawListener(new DirtyRedrawListener(this));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Surface surface = renderSurface.surface;
        Canvas surfaceCanvas = null;
        if (surface != null) {
            // Passing null as the dirty rectangle locks the whole surface for drawing.
            surfaceCanvas = surface.lockCanvas(null);
        }
        // With no surface, or no canvas from the lock, the layout draws on screen like a plain
        // LinearLayout. Otherwise the on-screen canvas gets nothing this frame.
        if (surfaceCanvas == null) {
            super.draw(canvas);
        } else {
            super.draw(surfaceCanvas);
            SurfaceBinding binding = renderSurface;
            Surface targetSurface = binding.surface;
            if (targetSurface != null) {
                // The renderer is asked to render only after the canvas is posted. The environment
                // must be a GLRenderer instance, or the cast throws.
                targetSurface.unlockCanvasAndPost(surfaceCanvas);
                GLEnvironment glEnvironment = binding.glEnvironment;
                if (glEnvironment != null) {
                    ((GLRenderer) glEnvironment).requestRender();
                }
            }
            // Mode 1 keeps redrawing every frame
            if (renderMode == 1) {
                invalidate();
            }
        }
    }

    @Override
    public void setGLEnvironment(GLEnvironment glEnvironment) {
        renderSurface.glEnvironment = glEnvironment;
    }

    @Override
    public void setSurface(Surface surface) {
        renderSurface.surface = surface;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }
}
