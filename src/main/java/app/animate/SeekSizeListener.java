/*
 * Sets the animated text's size straight from the seek bar progress, so progress 24 means
 * setTextSize(24), read by Android as scaled pixels.
 */
package app.animate;

import android.widget.SeekBar;

public class SeekSizeListener implements  SeekBar.OnSeekBarChangeListener {
    public final AnimationHost panel;

    public SeekSizeListener(AnimationHost animationHost) {
        this.panel = animationHost;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        panel.textView.setTextSize(progress);


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


}
