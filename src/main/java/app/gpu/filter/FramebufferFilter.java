/*
 * Renders its input into an off-screen texture and then passes that texture to each target in
 * turn, which is how GpuPipeline chains filters. The framebuffer and its texture are built on
 * first draw at the output size and rebuilt after any size change. targets has its own lock,
 * because the chain is relinked from other threads while draw walks the list.
 */
package app.gpu.filter;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws into a framebuffer of its output size, then hands that framebuffer's texture to its targets.
 */
public class FramebufferFilter extends BaseGlFilter {

    public final List<FilterTarget> targets = new ArrayList<>();
    public int framebuffer;
    public int frameTexture;

    public void addTarget(FilterTarget target) {
        synchronized (targets) {
            // A target already in the list is not added again, so linking it twice never draws it
            // twice per frame.
            if (!targets.contains(target)) {
                targets.add(target);
            }
        }
    }

    public void removeAllTargets() {
        synchronized (targets) {
            targets.clear();
        }
    }

    @Override
    public void draw() {
        if (program == 0) {
            createProgram();
        }
        // Rebuilt on the first draw or after setOutputSize: the old framebuffer and texture are
        // deleted, and new ones are made at outputWidth by outputHeight.
        if (needsUpdate || framebuffer == 0) {
            needsUpdate = false;
            deleteFramebuffer();
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            frameTexture = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
            // Null data allocates the texture storage without uploading pixels.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, outputWidth, outputHeight, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glGenFramebuffers(1, ids, 0);
            framebuffer = ids[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, frameTexture, 0);
        }
        // Bound again on every frame, because targets drawn last frame left the default
        // framebuffer bound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        super.draw();
        // Back to the default framebuffer before the targets run, so a base filter draws to the
        // window surface unless it binds its own.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        synchronized (targets) {
            for (FilterTarget target : targets) {
                target.onTexture(frameTexture);
            }
        }
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        // Marks the framebuffer stale, so the next draw rebuilds it at the new size.
        needsUpdate = true;
    }

    public void deleteFramebuffer() {
        if (framebuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
            GLES20.glDeleteTextures(1, new int[]{frameTexture}, 0);
            framebuffer = 0;
            frameTexture = 0;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        deleteFramebuffer();
    }
}
