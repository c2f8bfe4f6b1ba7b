/*
 * Sets up EGL for GLES 2 work. The constructor initialises the default display, chooses an 8-bit
 * RGBA config that can also render to recordable surfaces, and creates a context, optionally
 * joining another context's share group. When asked, it also makes a second context sharing with
 * the first. makeCurrent binds the context with no surface, and EglWindowSurface binds a window
 * surface of this environment for drawing.
 */
package app.music.visualizer.render.filter.gl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

/**
 * An EGL display and a GLES 2 context, optionally sharing textures with another context, with a
 * config that can render into a video encoder's surface.
 */
public class EglEnvironment {
    public EGLDisplay eglDisplay;
    public EGLConfig eglConfig;
    public EGLContext eglContext;
    /** A second context in the same share group, made when asked for, for another thread. */
    public EGLContext shareContext = EGL14.EGL_NO_CONTEXT;

    public EglEnvironment(EGLContext sharedWith, boolean withShareContext) {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
        // Eight bits per channel, GLES 2 rendering, and EGL_RECORDABLE_ANDROID, so surfaces from a
        // video encoder's input can use this config.
        int[] configAttributes = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Asks for a single config and takes the first match.
        EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, configs, 0, 1, count, 0);
        eglConfig = configs[0];
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // A null sharedWith gives a context of its own that shares textures with no other.
        EGLContext share = sharedWith == null ? EGL14.EGL_NO_CONTEXT : sharedWith;
        eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, share, contextAttributes, 0);
        if (withShareContext) {
            // Shares with eglContext, so textures made in either context work in both; each
            // context may be current on only one thread at a time.
            shareContext = EGL14.eglCreateContext(eglDisplay, eglConfig, eglContext, contextAttributes, 0);
        }
    }

    /** Makes the context current with no surface. */
    public void makeCurrent() {
        // Binds the context with no draw or read surface, for work that needs a current context
        // but no window.
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, eglContext);
    }

    /**
     * A window surface (a Surface or a SurfaceTexture) of an environment.
     */
    public static class EglWindowSurface {
        public final EglEnvironment environment;
        public EGLSurface eglSurface;

        public EglWindowSurface(EglEnvironment environment, Object surface) {
            this.environment = environment;
            // Built with this environment's display and config, so it matches the environment's
            // contexts.
            eglSurface = EGL14.eglCreateWindowSurface(environment.eglDisplay, environment.eglConfig, surface,
                    new int[]{EGL14.EGL_NONE}, 0);
        }

        public void makeCurrent() {
            // Uses the surface for both drawing and reading, with the environment's main context.
            EGL14.eglMakeCurrent(environment.eglDisplay, eglSurface, eglSurface, environment.eglContext);
        }
    }
}
