/*
 * Keeps a view's chain of GL filters and draws it once per frame. inputFilter renders into its
 * framebuffer and hands that texture to the first framebuffer filter. Each framebuffer filter
 * passes its result to the next one, and the last passes it to every base filter. add and insert
 * relink the chain under the pipeline's monitor. prepare and release park filters in destroyed,
 * and render frees them on the GL thread before drawing. width and height must be set before
 * filters join, because each filter takes the size as it is added.
 */
package app.gpu;

import android.opengl.GLES20;

import app.gpu.filter.BaseGlFilter;
import app.gpu.filter.FilterTarget;
import app.gpu.filter.FramebufferFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters a view renders each frame: the input filter, then the framebuffer filters in order,
 * then the base filters, which all receive the last texture (the screen's filter, a recorder).
 * Filters are built and drawn on the view's GL thread; other threads change the lists under the
 * pipeline's lock.
 */
public class GpuPipeline {

    /**
     * Head of the chain: render draws only this filter, and every other filter draws as a target
     * reached from it.
     */
    public FramebufferFilter inputFilter;
    public final List<FramebufferFilter> framebufferFilters = new ArrayList<>();
    public final List<BaseGlFilter> baseFilters = new ArrayList<>();
    /** Filters whose GL objects are freed on the GL thread's next frame. */
    public final List<BaseGlFilter> destroyed = new ArrayList<>();
    public int width;
    public int height;
    /** Frames are drawn once the filters are in place. */
    public boolean started;

    /** Adds a filter that receives the pipeline's last texture. */
    public synchronized void add(BaseGlFilter filter) {
        filter.setOutputSize(width, height);
        baseFilters.add(filter);
        // Base filters are fed by the last framebuffer filter, or by the input when there is none;
        // with neither, the filter is only listed, and a later insert links it.
        FramebufferFilter last = framebufferFilters.isEmpty() ? inputFilter : framebufferFilters.get(framebufferFilters.size() - 1);
        if (last != null) {
            last.addTarget(filter);
        }
    }

    /** Puts a framebuffer filter at the index among the framebuffer filters, and joins the chain again. */
    public synchronized void insert(int index, FramebufferFilter filter) {
        filter.setOutputSize(width, height);
        framebufferFilters.add(index, filter);
        FramebufferFilter source = inputFilter;
        for (FramebufferFilter next : framebufferFilters) {
            if (source != null) {
                source.removeAllTargets();
                source.addTarget(next);
            }
            source = next;
        }
        // source is now the last framebuffer filter and is not null, since the list just grew; it
        // takes every base filter, including ones added before this insert.
        source.removeAllTargets();
        for (FilterTarget target : baseFilters) {
            source.addTarget(target);
        }
    }

    public synchronized void destroyFilter(BaseGlFilter filter) {
        // Freeing waits for render, because deleting GL objects needs the GL thread's current
        // context.
        destroyed.add(filter);
    }

    /** Starts a new set of filters after the input. */
    public synchronized void prepare() {
        // Drawing stops until the caller sets started again once the new filters are in place.
        started = false;
        if (inputFilter != null) {
            inputFilter.removeAllTargets();
        }
        // The input filter is kept but unlinked; every other filter waits in destroyed until
        // render frees it.
        destroyed.addAll(framebufferFilters);
        destroyed.addAll(baseFilters);
        framebufferFilters.clear();
        baseFilters.clear();
    }

    /** Stops drawing and frees every filter. */
    public synchronized void release() {
        prepare();
        if (inputFilter != null) {
            destroyed.add(inputFilter);
            inputFilter = null;
        }
    }

    /** The view's size changed: the filters after the input draw at it. */
    public synchronized void onSizeChanged() {
        for (FramebufferFilter filter : framebufferFilters) {
            filter.setOutputSize(width, height);
        }
        for (BaseGlFilter filter : baseFilters) {
            filter.setOutputSize(width, height);
        }
    }

    /** Draws one frame; runs on the GL thread. */
    public synchronized void render() {
        // Runs first on the GL thread, under the same lock as the lists, so filters dropped by
        // prepare or release are freed before anything draws.
        for (BaseGlFilter filter : destroyed) {
            filter.destroy();
        }
        destroyed.clear();
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Drawing the input cascades through onTexture into every linked filter within this one
        // call.
        if (started && inputFilter != null) {
            inputFilter.draw();
        }
    }
}
