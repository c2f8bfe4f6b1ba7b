package f.q;

import androidx.lifecycle.Observer;

/** androidx.lifecycle.Observer under its shrunk name: onChanged calls a. */
public interface p extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
