/*
 * Runs a render loop on its own thread that owns one EGL context and window surface and draws one
 * frame per posted request. Other threads set fields such as pendingSurface, eglContext or
 * targetIndex, then raise initRequested, pendingFrameCount or exitRequested under lock and call
 * notifyAll. run reads those flags under the same monitor, builds EGL through initEgl when asked,
 * and draws outside the lock. When the loop ends, releaseEgl tears everything down before waiters
 * are woken.
 */
package app.render.egl;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Log;

import app.gpu.filter.BaseGlFilter;
import app.music.visualizer.render.filter.gl.EglEnvironment;

public final class EglRenderThread implements Runnable {

    /**
     * Monitor guarding exitRequested, initRequested and pendingFrameCount; notifyAll on it wakes
     * the idle loop.
     */
    public final Object lock = new Object();

    public EGLContext eglContext;
    public boolean initRequested;
    public Object pendingSurface;
    public boolean exitRequested;
    public EglEnvironment eglEnvironment;
    /**
     * Frames still to draw. Each loop pass consumes one even when nothing can be drawn, so a count
     * of 3 gives three passes before the thread sleeps.
     */
    public int pendingFrameCount;
    /**
     * Texture id handed to the renderer each frame; the start value -1, or any negative value,
     * skips drawing.
     */
    public int targetIndex = -1;
    public EglEnvironment.EglWindowSurface windowSurface;
    public PipelineRenderer frameRenderer;

    @Override
    public void run() {
        // Clears flags left from before start and wakes any thread waiting on lock.
        synchronized (lock) {
            exitRequested = false;
            initRequested = false;
            pendingFrameCount = 0;
            lock.notifyAll();
        }

        while (true) {
            boolean shouldRender = false;

            synchronized (lock) {
                if (exitRequested) {
                    break;
                }

                // Initialization runs here, under the lock, because initEgl calls notifyAll, which
                // needs the monitor held.
                if (initRequested) {
                    initRequested = false;
                    initEgl();
                }

                if (pendingFrameCount > 0) {
                    shouldRender = true;
                    pendingFrameCount--;
                }
            }

            // Sleeps only when no frame was pending and no request came in since the check above,
            // so a notifyAll sent in between is not lost. An interrupt ends the loop the same way
            // an exit request does.
            if (!shouldRender) {
                synchronized (lock) {
                    try {
                        if (!exitRequested && !initRequested && pendingFrameCount == 0) {
                            lock.wait();
                        }
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                continue;
            }

            // Drawing runs outside the lock so other threads can post requests meanwhile; with no
            // environment or a negative targetIndex the consumed frame is dropped.
            if (eglEnvironment != null && targetIndex >= 0) {
                windowSurface.makeCurrent();
                frameRenderer.textureId = targetIndex;
                frameRenderer.drawFrame();

                EglEnvironment.EglWindowSurface surface = windowSurface;
                // A failed swap is only cleared with eglGetError, which resets EGL's error state,
                // and the loop goes on.
                if (!EGL14.eglSwapBuffers(surface.environment.eglDisplay, surface.eglSurface)) {
                    EGL14.eglGetError();
                }
            }
        }

        // exitRequested stays true, so a thread woken here sees the loop has stopped.
        synchronized (lock) {
            exitRequested = true;
            releaseEgl();
            lock.notifyAll();
        }
    }

    /**
     * The caller must hold lock, since notifyAll otherwise throws IllegalMonitorStateException;
     * pendingSurface must hold the window to draw into.
     */
    public final void initEgl() {
        // Releasing first lets a repeat init replace the old context and surface rather than keep
        // both.
        releaseEgl();
        eglEnvironment = new EglEnvironment(eglContext, false);
        EglEnvironment.EglWindowSurface surface = new EglEnvironment.EglWindowSurface(eglEnvironment, pendingSurface);
        surface.makeCurrent();
        windowSurface = surface;
        windowSurface.makeCurrent();
        frameRenderer = new PipelineRenderer();
        pendingSurface = null;
        lock.notifyAll();
    }

    /**
     * Each part is released only if present and its field then nulled, so a second call, or one
     * before any init, finds nothing to free.
     */
    public final void releaseEgl() {
        EglEnvironment.EglWindowSurface surface = windowSurface;
        if (surface != null) {
            surface.environment.makeCurrent();
            EglEnvironment environment = surface.environment;
            EGLSurface eglSurface = surface.eglSurface;
            EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
            if (eglSurface != noSurface) {
                EGL14.eglMakeCurrent(environment.eglDisplay, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroySurface(environment.eglDisplay, eglSurface);
            }
            surface.eglSurface = EGL14.EGL_NO_SURFACE;
            windowSurface = null;
        }
        if (frameRenderer != null) {
            frameRenderer.destroy();
            frameRenderer = null;
        }
        EglEnvironment environment = eglEnvironment;
        if (environment != null) {
            EGLDisplay display = environment.eglDisplay;
            if (display != EGL14.EGL_NO_DISPLAY) {
                if (!EGL14.eglDestroyContext(display, environment.eglContext)) {
                    Log.e("destroyContext",
                            "display:" + environment.eglDisplay + " context: " + environment.eglContext);
                    Log.e("EGLEnvironment", "eglDestroyContex:" + EGL14.eglGetError());
                }
                // Destroy failures are only logged, so teardown carries on to the share context
                // and eglTerminate.
                EGLContext noContext = environment.eglContext = EGL14.EGL_NO_CONTEXT;
                EGLContext shareContext = environment.shareContext;
                if (shareContext != noContext) {
                    if (!EGL14.eglDestroyContext(environment.eglDisplay, shareContext)) {
                        Log.e("destroyContext",
                                "display:" + environment.eglDisplay + " context: " + environment.shareContext);
                        Log.e("EGLEnvironment", "eglDestroyContex:" + EGL14.eglGetError());
                    }
                    environment.shareContext = EGL14.EGL_NO_CONTEXT;
                }
                EGL14.eglTerminate(environment.eglDisplay);
                EGL14.eglReleaseThread();
            }
            // These fields are reset even when no display was open.
            environment.eglDisplay = EGL14.EGL_NO_DISPLAY;
            environment.eglContext = EGL14.EGL_NO_CONTEXT;
            eglEnvironment = null;
        }
    }

    /**
     * Adds nothing to BaseGlFilter; as an inner class each instance keeps a reference to its
     * enclosing EglRenderThread.
     */
    public class PipelineRenderer extends BaseGlFilter {
    }
}
