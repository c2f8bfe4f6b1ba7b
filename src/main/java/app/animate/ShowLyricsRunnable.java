/*
 * Puts one line of text into a TextView, then starts the animation held by the given state object
 * with its stored duration and an accelerate-decelerate interpolator. The text is set first so the
 * animation runs with the new line already shown.
 */
package app.animate;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public final class ShowLyricsRunnable implements Runnable {
    public final TextView textView;
    public final String text;
    public final m.a.a animator;

    @Override
    public final void run() {
        TextView textView = this.textView;
        String text = this.text;
        m.a.a animator = this.animator;
        textView.setText(text);
        animator.b.setDuration(animator.a);
        animator.b.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.b.start();
    }

    public ShowLyricsRunnable(TextView textView, String text, m.a.a animationState) {
        this.textView = textView;
        this.text = text;
        this.animator = animationState;
    }
}
