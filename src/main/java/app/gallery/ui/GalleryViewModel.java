/*
 * Holds a LiveData string seeded with fixed text; setValue must run on the main thread, so
 * construct it there.
 */
package app.gallery.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {

    public MutableLiveData<String> mText = new MutableLiveData<>();

    public GalleryViewModel() {
        mText.setValue("This is gallery fragment");
    }
}
