package app.music.visualizer.render.filter.gl;

import app.gpu.GpuPipeline;

/**
 * The view that shows a pipeline's output.
 */
public interface GlHostView extends GLEnvironment {

    GpuPipeline getRenderPipeline();

    void requestLayout();
}
