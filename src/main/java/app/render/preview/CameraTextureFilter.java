/*
 * Draws images arriving on a Surface through an external OES texture. createProgram makes the
 * texture, wraps it in a SurfaceTexture and hands a Surface for it to the RenderTarget; draw
 * latches the newest image; bindTexture binds the texture to unit 0 with the SurfaceTexture's
 * current transform.
 */
package app.render.preview;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.GL_CLAMP_TO_EDGE;
import static android.opengl.GLES20.GL_LINEAR;
import static android.opengl.GLES20.GL_TEXTURE0;
import static android.opengl.GLES20.GL_TEXTURE_MAG_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_MIN_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_S;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_T;
import static android.opengl.GLES20.glActiveTexture;
import static android.opengl.GLES20.glBindTexture;
import static android.opengl.GLES20.glDeleteTextures;
import static android.opengl.GLES20.glGenTextures;
import static android.opengl.GLES20.glGetUniformLocation;
import static android.opengl.GLES20.glTexParameterf;
import static android.opengl.GLES20.glTexParameteri;
import static android.opengl.GLES20.glUniform1i;
import static android.opengl.GLES20.glUniformMatrix4fv;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.gpu.filter.FramebufferFilter;
import app.render.target.RenderTarget;

public class CameraTextureFilter extends FramebufferFilter {

    public SurfaceTexture surfaceTexture;
    /**
     * Refilled from the SurfaceTexture on every bind; column-major 4x4, as glUniformMatrix4fv
     * expects with transpose false.
     */
    public float[] transformMatrix = new float[16];
    public RenderTarget target;
    public int matrixLocation;

    public CameraTextureFilter(RenderTarget target) {
        super();

        this.target = target;

        // Texture coordinates are extended to (s, t, 1, 1) and multiplied by u_Matrix; positions
        // pass through unchanged.
        vertexShaderSource =
                "uniform mat4 u_Matrix;\n" +
                "attribute vec4 position;\n" +
                "attribute vec2 inputTextureCoordinate;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main() {\n" +
                "   vec4 texPos = u_Matrix * vec4(inputTextureCoordinate, 1, 1);\n" +
                "   textureCoordinate = texPos.xy;\n" +
                "   gl_Position = position;\n" +
                "}\n";

        // samplerExternalOES is only available with the GL_OES_EGL_image_external extension, hence
        // the require line.
        fragmentShaderSource =
                "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "uniform samplerExternalOES inputImageTexture;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main() {\n" +
                "   gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "}\n";
    }

    @Override
    public void initLocations() {
        super.initLocations();
        matrixLocation = glGetUniformLocation(program, "u_Matrix");
    }

    @Override
    public void createProgram() {
        super.createProgram();

        // Rebuilding the program also replaces the texture, so a previous one is deleted first; 0
        // means none exists.
        if (textureId != 0) {
            int[] textures = new int[] { textureId};
            glDeleteTextures(1, textures, 0);
            textureId = 0;
        }

        int[] textures = new int[1];
        glGenTextures(1, textures, 0);
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, textures[0]);
        // Linear filtering with clamp-to-edge wrapping; external textures have no mipmaps.
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        textureId = textures[0];

        // The old SurfaceTexture is tied to the deleted texture, so it is released before a new
        // one is built on the new id.
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        surfaceTexture = new SurfaceTexture(textureId);
        // Producer buffers get the target's size, and the target receives a fresh Surface on each
        // rebuild.
        surfaceTexture.setDefaultBufferSize(target.getWidth(), target.getHeight());
        Surface surface = new Surface(surfaceTexture);
        target.setSurface(surface);
        int width = target.getWidth();
        int height = target.getHeight();
        sizeChanged = true;
        outputWidth = width;
        outputHeight = height;
        needsUpdate=true;
    }

    @Override
    public void bindTexture() {

        onOutputSizeChanged();

        glActiveTexture(GL_TEXTURE0 + 0);
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, textureId);
        // Sampler uniform 0 matches the GL_TEXTURE0 unit made active above.
        glUniform1i(textureLocation, 0);

        // Reading here picks up the transform of the image latched by the last updateTexImage.
        surfaceTexture.getTransformMatrix(transformMatrix);
        glUniformMatrix4fv(matrixLocation, 1, false, transformMatrix, 0);
    }

    @Override
    public void destroy() {
        // Base teardown runs first; fields are then cleared so a second destroy skips the texture
        // and SurfaceTexture.
        super.destroy();
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (textureId != 0) {
            int[] textures = new int[]{textureId};
            glDeleteTextures(1, textures, 0);
            textureId = 0;
        }
    }

    @Override
    public void draw() {
        try {
            // Latching must happen on the thread whose context owns the texture; on failure the
            // trace is printed and the texture keeps its previous image.
            surfaceTexture.updateTexImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.draw();
    }
}
