package app.music.visualizer.render.filter.gl;

/**
 * Starts its GL thread when run, and renders a frame there when asked.
 */
public interface GLRenderer extends GLEnvironment, Runnable {

    void requestRender();
}
