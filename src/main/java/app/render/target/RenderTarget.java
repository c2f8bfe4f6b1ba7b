/*
 * Sink the preview filters draw into: it takes a GL environment and a Surface and reports its
 * pixel size.
 */
package app.render.target;

import android.view.Surface;

import app.music.visualizer.render.filter.gl.GLEnvironment;

public interface RenderTarget {
    void setGLEnvironment(GLEnvironment renderer);
    void setSurface(Surface surface);
    int getWidth();
    int getHeight();
}
