package app.gallery.ui;

import f.q.o;
import f.q.v;

/**
 * mText starts with a fixed placeholder message.
 */
public class GalleryViewModel extends v {

    public o<String> mText = new o<>();

    public GalleryViewModel() {
        mText.h("This is gallery fragment");
    }
}
