/* Stand-in for the colour picker library (not served here): a dialog of colours. */
package c.f.a.a.f;

/** Hears the colour picked, as an int and as #RRGGBB. */
public interface a {
    void a(int color, String hex);
}
