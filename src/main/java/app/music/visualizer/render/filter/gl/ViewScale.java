package app.music.visualizer.render.filter.gl;

/**
 * The aspect ratio a view keeps, and the largest size of that ratio that fits the view.
 */
public class ViewScale {
    public float aspectRatio = 1f;
    public int offsetX;
    public int offsetY;
    public int width;
    public int height;

    /**
     * Fits the aspect ratio into a view of the given size. Returns whether the fitted size changed;
     * a size of 0 (not measured yet) always asks for a new layout.
     */
    public boolean update(int viewWidth, int viewHeight) {
        int fitWidth = viewWidth;
        int fitHeight = viewHeight;
        if (fitWidth > 0 && fitHeight > 0) {
            if (fitWidth > fitHeight * aspectRatio) {
                fitWidth = Math.round(fitHeight * aspectRatio);
            } else {
                fitHeight = Math.round(fitWidth / aspectRatio);
            }
        }
        boolean changed = fitWidth == 0 || fitHeight == 0 || fitWidth != width || fitHeight != height;
        width = fitWidth;
        height = fitHeight;
        return changed;
    }
}
