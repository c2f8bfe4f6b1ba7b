/*
 * Hooks the view tree's pre-draw pass to invalidate the layout when needed.
 */
package app.render.target;

import android.view.ViewTreeObserver;

import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;

public class DirtyRedrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final GLLinearLayout layout;

    public DirtyRedrawListener(GLLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        // redraw a dirty layout only while its render mode is 0
        if (layout.isDirty() &&
                layout.renderMode == 0) {
            layout.invalidate();
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
