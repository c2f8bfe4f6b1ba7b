/*
 * Applies one picked color to both the host's background view and its text view, so the two always
 * match.
 */
package app.animate;

public final class TextColorListener implements c.f.a.a.f.a {
    public final AnimationHost panel;

    @Override
    public final void a(int color, String hex) {
        AnimationHost panel = this.panel;
        panel.backgroundView.setBackgroundColor(color);
        panel.textView.setTextColor(color);
    }

    public TextColorListener(AnimationHost panel) {
        this.panel = panel;
    }
}
