/*
 * Implemented by filters that draw a source filter's output texture.
 */
package app.gpu.filter;

/**
 * Receives the texture its source filter drew this frame.
 */
public interface FilterTarget {
    void onTexture(int textureId);
}
