package app.gpu.filter;

/**
 * A framebuffer filter that passes its input on unchanged.
 */
public class DefaultFramebufferFilter extends FramebufferFilter {
}
