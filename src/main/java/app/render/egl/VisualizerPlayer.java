package app.render.egl;

import app.gpu.filter.BaseGlFilter;

/**
 * A filter of the pipeline that records the frames it receives to a movie file.
 */
public abstract class VisualizerPlayer extends BaseGlFilter {

    public abstract boolean isRecording();

    public abstract void startRecording();

    public abstract void stopRecording();

    public abstract void setOutputPath(String path);
}
