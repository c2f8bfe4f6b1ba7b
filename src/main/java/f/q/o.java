package f.q;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

/** androidx.lifecycle.MutableLiveData under its shrunk name. */
public class o<T> extends MutableLiveData<T> {

    public void h(T value) {
        setValue(value);
    }

    public void d(LifecycleOwner owner, p observer) {
        observe(owner, observer);
    }
}
