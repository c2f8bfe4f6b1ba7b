/* Stand-in for a text animation library (not served here): an animation of the lyric, and how long it lasts. */
package m.a;

import android.animation.Animator;

/** A text animation: its duration in ms (a) and the animator (b). */
public class a {
    public final long a;
    public final Animator b;

    public a(long duration, Animator animator) {
        this.a = duration;
        this.b = animator;
    }
}
