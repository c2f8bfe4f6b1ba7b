package f.q;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** androidx.lifecycle.ViewModelProvider under its shrunk name. */
public class w extends ViewModelProvider {

    public w(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }

    /** ViewModelProvider.AndroidViewModelFactory under its shrunk name. */
    public static class a extends ViewModelProvider.AndroidViewModelFactory {

        public a(Application application) {
            super(application);
        }

        public static a b(Application application) {
            return new a(application);
        }

        public <T extends ViewModel> T a(Class<T> modelClass) {
            return create(modelClass);
        }
    }
}
