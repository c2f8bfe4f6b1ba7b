package app.animate;

public final class TextColorListener implements c.f.a.a.f.a {
    public final AnimationHost panel;

    @Override
    public final void a(int i, String str) {
        AnimationHost panel = this.panel;
        panel.backgroundView.setBackgroundColor(i);
        panel.textView.setTextColor(i);
    }

    public TextColorListener(AnimationHost panel) {
        this.panel = panel;
    }
}
