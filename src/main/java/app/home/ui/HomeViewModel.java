/*
 * ViewModel exposing a MutableLiveData message that starts out holding a fixed string.
 */
package app.home.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    public MutableLiveData<String> message;

    public HomeViewModel() {
        message = new MutableLiveData<>();
        // setValue must run on the main thread, so this ViewModel has to be created there.
        message.setValue("This is home fragment");
    }

}
