package f.q;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** androidx.lifecycle.AndroidViewModel under its shrunk name. */
public class a extends AndroidViewModel {

    public a(Application application) {
        super(application);
    }
}
