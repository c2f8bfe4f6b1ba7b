/*
 * Plain holder pairing a GL environment with a Surface.
 */
package app.render.target;

import android.view.Surface;

import app.music.visualizer.render.filter.gl.GLEnvironment;

public class SurfaceBinding {
    public GLEnvironment glEnvironment;
    public Surface surface;
}
