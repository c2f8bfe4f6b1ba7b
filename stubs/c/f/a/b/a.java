/* Stand-in for the image picker library (not served here): the system picker for the mime types asked for. */
package c.f.a.b;

/** Hears the source chosen in the camera-or-gallery dialog, and opens the picker for it. */
public class a {
    public final b builder;
    public final int requestCode;

    public a(b builder, int requestCode) {
        this.builder = builder;
        this.requestCode = requestCode;
    }

    /** A source, or null when the dialog was cancelled. */
    public void a(c.f.a.b.d.a provider) {
        if (provider != null) {
            builder.b = provider;
            builder.a(requestCode);
        }
    }
}
