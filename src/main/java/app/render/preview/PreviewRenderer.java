/*
 * Connects a RenderTarget to a GL host view and rebuilds that view's pipeline around a
 * CameraTextureFilter. bindView hands the view to the target, releases the old pipeline and
 * installs the filter as pipeline input. It then fits the view's aspect ratio to the target,
 * resizes the pipeline and runs the renderer. Last it adds a base filter, an optional ExportPlayer
 * and the inherited filters, and marks the pipeline started.
 */
package app.render.preview;

import app.music.visualizer.render.RenderSetup;
import app.gpu.filter.BaseGlFilter;
import app.gpu.filter.DefaultFramebufferFilter;
import app.gpu.filter.FilterTarget;
import app.gpu.filter.FramebufferFilter;
import app.gpu.GpuPipeline;
import app.music.visualizer.render.filter.gl.GLRenderer;
import app.music.visualizer.render.filter.gl.GlHostView;
import app.music.visualizer.render.filter.gl.ViewScale;
import app.render.target.RenderTarget;
import app.render.egl.ExportPlayer;

import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;

public class PreviewRenderer extends RenderSetup.PipelineState {

    public RenderTarget target;
    public CameraTextureFilter textureRenderer;

    public PreviewRenderer(RenderTarget target) {
        this.target = target;
    }

    @Override
    public GpuPipeline bindView(GlHostView view) {
        target.setGLEnvironment(view);
        GpuPipeline pipeline = view.getRenderPipeline();
        if (pipeline != null){
            pipeline.release();
        }
        // The filter is made once per renderer and reused on later binds.
        if (textureRenderer == null) {
            textureRenderer = new CameraTextureFilter(target);
        }

        // make the texture filter the input of the view's pipeline, keeping its targets
        FramebufferFilter source = textureRenderer;
        TextureFitView fitView = (TextureFitView) view;
        if (source != null) {
            GpuPipeline viewPipeline = fitView.pipeline;
            synchronized (viewPipeline) {
                FramebufferFilter previous = viewPipeline.inputFilter;
                if (previous != source) {
                    // An existing input hands its targets to the new filter and is then destroyed,
                    // so downstream filters keep an input.
                    if (previous != null) {
                        synchronized (previous.targets) {
                            for (FilterTarget filterTarget : viewPipeline.inputFilter.targets) {
                                source.addTarget(filterTarget);
                            }
                        }
                        viewPipeline.inputFilter.removeAllTargets();
                        viewPipeline.destroyFilter(viewPipeline.inputFilter);
                        viewPipeline.inputFilter = source;
                    } else {
                        viewPipeline.inputFilter = source;
                        synchronized (viewPipeline.baseFilters) {
                            for (BaseGlFilter filter : viewPipeline.baseFilters) {
                                viewPipeline.inputFilter.addTarget(filter);
                            }
                        }
                    }
                }
            }
        }
        pipeline = view.getRenderPipeline();

        // fit the view to the target's aspect ratio
        float targetRatio = 1f;
        // Width over height: 1920x1080 gives about 1.778. A zero height keeps 1, and a
        // non-positive ratio throws.
        if (target.getHeight() != 0)
            targetRatio = target.getWidth() * 1.0f / target.getHeight();

        ViewScale viewScale = fitView.viewScale;
        if (targetRatio <= 0.0) {
            throw new IllegalArgumentException();
        }
        boolean ViewChanges = false;
        // The scale is touched only when ratio or offsets differ, and update's result decides
        // whether a layout pass is requested at the end.
        if (viewScale.aspectRatio != targetRatio || viewScale.offsetX != 0 || viewScale.offsetY != 0) {
            viewScale.aspectRatio = targetRatio;
            viewScale.offsetX = 0;
            viewScale.offsetY = 0;
            ViewChanges = viewScale.update(0, 0);
        }
        GpuPipeline fitPipeline = fitView.pipeline;
        if (fitPipeline != null) {
            int previewWidth = fitView.getPreviewWidth();
            int previewHeight = fitView.getPreviewHeight();
            // The pipeline takes the view's preview size, not the target's.
            fitPipeline.width = previewWidth;
            fitPipeline.height = previewHeight;
            fitPipeline.onSizeChanged();
        }
        ((GLRenderer) view).run();
        if (pipeline != null) {
            pipeline.prepare();
            pipeline.add(new BaseGlFilter());

            // An ExportPlayer is added when either isReady or isActive is set, carrying name and
            // both flags.
            if (isReady || isActive) {
                pipeline.add(new ExportPlayer(name, isReady, isActive));
            }
            // Each inherited filter is appended at the current end of framebufferFilters, keeping
            // their order.
            for (DefaultFramebufferFilter filter : filters) {
                synchronized (pipeline) {
                    pipeline.insert(pipeline.framebufferFilters.size(), filter);
                }
            }

            pipeline.started = true;
        }
        if (ViewChanges) {
            // The layout request is posted through handler rather than made from this thread.
            handler.post(()->{view.requestLayout();});
        }
        return pipeline;
    }
}
