/*
 * Moves the animated text sideways as its seek bar changes. The progress becomes the host's
 * offsetX, and the text view gets new layout params with that left margin and the stored offsetY
 * as top margin.
 */
package app.animate;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class SeekHorizontalListener implements  SeekBar.OnSeekBarChangeListener {
    public final AnimationHost panel;

    public SeekHorizontalListener(AnimationHost animationHost) {
        this.panel = animationHost;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        panel.offsetX = progress;

        // Fresh params are built on each change; reading offsetY from the host keeps the vertical
        // position set by SeekVerticalListener. Progress 40 with offsetY 10 gives margins left 40,
        // top 10.
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(panel.offsetX, panel.offsetY, 0, 0);
        panel.textView.setLayoutParams(params);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


}
