/*
 * Draws one texture over a full-screen quad with a GLES 2 program. The program is compiled on the
 * first draw, since that call runs where a GL context is current. bindTexture sets the viewport
 * from the output size and binds textureId to unit 0. draw then feeds quad and texture coordinates
 * and draws a triangle strip. onTexture is how a source filter hands over its output, and
 * drawFrame sizes the filter to the current EGL surface before drawing.
 */
package app.gpu.filter;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A GL program that draws its input texture over the whole current target: the view's surface
 * unless a subclass binds another. Subclasses change the shaders or how the texture is bound.
 */
public class BaseGlFilter implements FilterTarget {

    /**
     * Clip-space corners ordered bottom-left, bottom-right, top-left, top-right, so a four-vertex
     * triangle strip covers the whole target.
     */
    public static final float[] POSITIONS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Texture corners in the same order, so texture (0,0) lands on clip (-1,-1) and the texture
     * fills the target unflipped.
     */
    public static final float[] TEXTURE_COORDINATES = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public String vertexShaderSource =
            "attribute vec4 position;\n" +
            "attribute vec2 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "   textureCoordinate = inputTextureCoordinate;\n" +
            "   gl_Position = position;\n" +
            "}\n";

    public String fragmentShaderSource =
            "precision mediump float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "   gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}\n";

    public int program;
    public int positionLocation;
    public int textureCoordinateLocation;
    public int textureLocation;
    /** The texture drawn. */
    public int textureId;
    public int outputWidth;
    public int outputHeight;
    /** The output size changed since the last draw. */
    public boolean sizeChanged;
    /** What the filter draws into must be rebuilt. */
    public boolean needsUpdate;

    public final FloatBuffer positions = floats(POSITIONS);
    public final FloatBuffer textureCoordinates = floats(TEXTURE_COORDINATES);

    /**
     * GL reads vertex data from native memory, so the buffer is direct, in native byte order and 4
     * bytes per float; position(0) rewinds after the put so GL reads from the first value.
     */
    public static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /** Compiles and links the shaders; the program and its locations are ready after it. */
    public void createProgram() {
        int vertexShader = compile(GLES20.GL_VERTEX_SHADER, vertexShaderSource);
        int fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        // Deleting after linking only flags the shaders; GL frees them once the program holding
        // them is deleted.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        initLocations();
    }

    public void initLocations() {
        // These names must match the attribute and uniform names in the shader strings;
        // glGetAttribLocation gives -1 for a name the program lacks.
        positionLocation = GLES20.glGetAttribLocation(program, "position");
        textureCoordinateLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        textureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture");
    }

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        // Only records the size; the viewport changes on the next draw, through bindTexture and
        // onOutputSizeChanged.
        sizeChanged = true;
    }

    /** Draws at the output size. */
    public void onOutputSizeChanged() {
        sizeChanged = false;
        // Runs on every bind, so each draw sets its own viewport even if another filter changed it
        // in between.
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
    }

    public void bindTexture() {
        onOutputSizeChanged();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Points the sampler at texture unit 0, where textureId was just bound.
        GLES20.glUniform1i(textureLocation, 0);
    }

    public void draw() {
        // The program is built on first draw because GL calls need a current context; destroy
        // resets program to 0, so a later draw builds it again.
        if (program == 0) {
            createProgram();
        }
        GLES20.glUseProgram(program);
        bindTexture();
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(textureCoordinateLocation);
        GLES20.glVertexAttribPointer(textureCoordinateLocation, 2, GLES20.GL_FLOAT, false, 0, textureCoordinates);
        // Four vertices in strip order make two triangles covering the target.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordinateLocation);
    }

    @Override
    public void onTexture(int textureId) {
        // A source filter's texture becomes this filter's input and is drawn at once into whatever
        // framebuffer is bound.
        this.textureId = textureId;
        draw();
    }

    /** Draws textureId over the whole current EGL surface. */
    public void drawFrame() {
        // Takes the output size from the current draw surface: a 1080 by 1920 surface gives
        // outputWidth 1080 and outputHeight 1920, so the viewport matches it without a separate
        // setOutputSize call.
        EGLDisplay display = EGL14.eglGetCurrentDisplay();
        EGLSurface surface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        int[] size = new int[2];
        EGL14.eglQuerySurface(display, surface, EGL14.EGL_WIDTH, size, 0);
        EGL14.eglQuerySurface(display, surface, EGL14.EGL_HEIGHT, size, 1);
        setOutputSize(size[0], size[1]);
        // The clear uses whatever clear colour the context already holds.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        draw();
    }

    public void destroy() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }
}
