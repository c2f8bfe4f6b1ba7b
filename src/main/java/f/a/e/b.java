package f.a.e;

/** androidx.activity.result.ActivityResultCallback under its shrunk name. */
public interface b<O> {
    void a(O result);
}
