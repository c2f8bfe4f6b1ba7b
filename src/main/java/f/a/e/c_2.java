package f.a.e;

/** androidx.activity.result.ActivityResultCaller under its shrunk name. */
public interface c_2 {
    <I, O> d<I> i(f.a.e.g.a<I, O> contract, b<O> callback);
}
