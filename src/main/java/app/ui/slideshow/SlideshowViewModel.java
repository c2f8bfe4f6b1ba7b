package app.ui.slideshow;

import f.q.o;
import f.q.v;

/**
 * mText starts with a fixed placeholder message.
 */
public class SlideshowViewModel extends v {

    public o<String> mText = new o<>();

    public SlideshowViewModel() {

        this.mText.h("This is slideshow fragment");
    }
}
