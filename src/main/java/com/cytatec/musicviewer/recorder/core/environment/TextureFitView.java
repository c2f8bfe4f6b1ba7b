package com.cytatec.musicviewer.recorder.core.environment;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.TextureView;

import app.gpu.GpuPipeline;
import app.music.visualizer.render.filter.gl.EglEnvironment;
import app.music.visualizer.render.filter.gl.GLRenderer;
import app.music.visualizer.render.filter.gl.GlHostView;
import app.music.visualizer.render.filter.gl.ViewScale;

/**
 * Shows its pipeline's frames. It renders on its own GL thread into its surface, and keeps the
 * aspect ratio of its ViewScale. Render mode 0 draws a frame when one is requested, 1 draws frames
 * continuously.
 */
public class TextureFitView extends TextureView implements GlHostView, GLRenderer, TextureView.SurfaceTextureListener {

    public final GpuPipeline pipeline = new GpuPipeline();
    public final ViewScale viewScale = new ViewScale();
    public int renderMode = 1;
    public HandlerThread glThread;
    public Handler glHandler;
    public EglEnvironment environment;
    public EglEnvironment.EglWindowSurface windowSurface;
    public boolean renderPending;

    public TextureFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    @Override
    public GpuPipeline getRenderPipeline() {
        return pipeline;
    }

    public int getPreviewWidth() {
        return getWidth();
    }

    public int getPreviewHeight() {
        return getHeight();
    }

    /** Starts the GL thread. */
    @Override
    public synchronized void run() {
        if (glThread == null) {
            glThread = new HandlerThread("TextureFitView");
            glThread.start();
            glHandler = new Handler(glThread.getLooper());
        }
    }

    @Override
    public synchronized void requestRender() {
        if (glHandler != null && !renderPending) {
            renderPending = true;
            glHandler.post(this::renderFrame);
        }
    }

    public void renderFrame() {
        synchronized (this) {
            renderPending = false;
        }
        if (windowSurface == null) {
            return;
        }
        windowSurface.makeCurrent();
        pipeline.render();
        EGL14.eglSwapBuffers(environment.eglDisplay, windowSurface.eglSurface);
        if (renderMode == 1) {
            requestRender();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewScale.update(getMeasuredWidth(), getMeasuredHeight());
        if (viewScale.width > 0 && viewScale.height > 0) {
            setMeasuredDimension(viewScale.width, viewScale.height);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        run();
        glHandler.post(() -> {
            environment = new EglEnvironment(EGL14.EGL_NO_CONTEXT, false);
            windowSurface = new EglEnvironment.EglWindowSurface(environment, surface);
            windowSurface.makeCurrent();
            resize(width, height);
        });
        requestRender();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        glHandler.post(() -> resize(width, height));
        requestRender();
    }

    public void resize(int width, int height) {
        synchronized (pipeline) {
            pipeline.width = width;
            pipeline.height = height;
            pipeline.onSizeChanged();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        glHandler.post(() -> {
            if (windowSurface != null) {
                windowSurface.makeCurrent();
                pipeline.release();
                pipeline.render();
                EGL14.eglMakeCurrent(environment.eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroySurface(environment.eglDisplay, windowSurface.eglSurface);
                EGL14.eglDestroyContext(environment.eglDisplay, environment.eglContext);
                windowSurface = null;
            }
        });
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
