package app.home.ui;

import f.q.o;
import f.q.v;

public class HomeViewModel extends v {

    public o<String> message;

    public HomeViewModel() {
        // Created in the constructor, so message is non-null right after construction.
        message = new o<>();
        message.h ( "This is home fragment" );
    }

}
