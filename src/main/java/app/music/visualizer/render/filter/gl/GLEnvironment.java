package app.music.visualizer.render.filter.gl;

/**
 * A view that renders a GL pipeline on its own GL thread; a RenderTarget asks it for frames.
 */
public interface GLEnvironment {
}
