/*
 * Groups what a screen's preview setup uses: the mode constant and PipelineState, whose subclasses
 * attach a GpuPipeline to a GlHostView. The state carries a recording's name and flags, the
 * framebuffer filters to place between input and output, and a handler on the main looper.
 */
package app.music.visualizer.render;

import android.os.Handler;
import android.os.Looper;

import app.gpu.GpuPipeline;
import app.gpu.filter.DefaultFramebufferFilter;
import app.music.visualizer.render.filter.gl.GlHostView;

import java.util.ArrayList;
import java.util.List;

/**
 * How a screen's preview is set up: PipelineState holds the settings a setup builds a view's
 * pipeline with.
 */
public class RenderSetup {

    /** The render mode the setup tasks read: frames are drawn when asked for. */
    public static final int mode = 0;

    /**
     * Settings that a subclass reads; the subclass supplies bindView.
     */
    public abstract static class PipelineState {
        /** The recording's name. */
        public String name;
        /** Records the picture. */
        public boolean isReady;
        /** Records the sound too. */
        public boolean isActive;
        /** Framebuffer filters put between the input and the output. */
        public final List<DefaultFramebufferFilter> filters = new ArrayList<>();
        /** The main thread. */
        public final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Returns the GpuPipeline for the given view; each subclass decides how it is built.
         */
        public abstract GpuPipeline bindView(GlHostView view);
    }
}
