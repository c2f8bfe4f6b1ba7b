package f.q;

/** androidx.lifecycle.Observer under its shrunk name. */
public interface p {
    void a(Object value);
}
