/*
 * Holds a LiveData string seeded with fixed text; setValue must run on the main thread, so
 * construct it there.
 */
package app.ui.slideshow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {

    public MutableLiveData<String> mText = new MutableLiveData<>();

    public SlideshowViewModel() {

        this.mText.setValue("This is slideshow fragment");
    }
}
