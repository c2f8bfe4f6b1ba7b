/*
 * Builds the lyric style card from a root view and styles the one lyric TextView it keeps. The
 * font spinner sets a typeface from a font resource named in R.array.fonts. Three seek bars each
 * hand this host to their own listener, and the colour button opens a picker that reports to a
 * TextColorListener bound to this host. The animation spinner replaces textAnimation. All wiring
 * happens in the constructor, so the root must already hold every id it looks up.
 */
package app.animate;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.ui.picker.FontArrayAdapter;

import com.cytatec.musicviewer.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The lyric style card: font, size, position, colour and the animation each line shows with.
 */
public class AnimationHost {
    public final Activity activity;
    /** The lyric on the canvas. */
    public final TextView textView;
    /** The colour swatch. */
    public final View backgroundView;
    public int offsetX;
    public int offsetY;
    /** How each line comes in. */
    public m.a.a textAnimation;

    public AnimationHost(Activity activity, View root, TextView lyric) {
        this.activity = activity;
        this.textView = lyric;
        // A list copy of the resource array, shared by the adapter and the selection listener, so
        // a position picked in the spinner indexes the same name the row showed.
        ArrayList<String> fonts = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.fonts)));
        Spinner fontPicker = root.findViewById(R.id.fontPicker);
        fontPicker.setAdapter(new FontArrayAdapter(activity, R.layout.font_item_layout, fonts));
        fontPicker.setOnItemSelectedListener(new Picked() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Resolves the chosen entry as a font resource by its name, so each string in
                // R.array.fonts must match a file among the font resources; getIdentifier gives 0
                // when none does.
                int font = activity.getResources().getIdentifier(fonts.get(position), "font", activity.getPackageName());
                textView.setTypeface(ResourcesCompat.getFont(activity, font));
            }
        });
        ((SeekBar) root.findViewById(R.id.fontSize)).setOnSeekBarChangeListener(new SeekSizeListener(this));
        ((SeekBar) root.findViewById(R.id.xPositionSeekBar)).setOnSeekBarChangeListener(new SeekHorizontalListener(this));
        ((SeekBar) root.findViewById(R.id.yPositionSeekBar)).setOnSeekBarChangeListener(new SeekVerticalListener(this));
        backgroundView = root.findViewById(R.id.colorValue);
        // Each click constructs a new c.f.a.a.b for the activity and calls its a with a
        // TextColorListener bound to this host.
        root.findViewById(R.id.colorPicker).setOnClickListener(v -> new c.f.a.a.b(activity).a(new TextColorListener(this)));
        Spinner animationPicker = root.findViewById(R.id.animationPicker);
        // The spinner's positions follow the order of R.array.animations, which animation(int)
        // maps by index.
        animationPicker.setAdapter(ArrayAdapter.createFromResource(activity, R.array.animations, android.R.layout.simple_spinner_dropdown_item));
        animationPicker.setOnItemSelectedListener(new Picked() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                textAnimation = animation(position);
            }
        });
        // Builds the position 0 animation up front, so textAnimation is never null before the user
        // picks one.
        textAnimation = animation(0);
    }

    /** The animation of R.array.animations at the position: fade in, zoom in or slide in. */
    public m.a.a animation(int position) {
        Animator animator;
        // Position 1 scales the lyric from 0 to full size on both axes through one animator;
        // position 2 moves it up from 200 pixels below its place to where it sits.
        if (position == 1) {
            animator = ObjectAnimator.ofPropertyValuesHolder(textView,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f));
        } else if (position == 2) {
            animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, 200f, 0f);
        } else {
            // Position 0, and any position other than 1 or 2, fades alpha from 0 to 1.
            animator = ObjectAnimator.ofFloat(textView, View.ALPHA, 0f, 1f);
        }
        // A new animator is built on every call and always targets textView, so it animates
        // whatever text the view holds when it runs.
        return new m.a.a(500, animator);
    }

    /** A spinner listener that ignores an empty selection. */
    public abstract static class Picked implements AdapterView.OnItemSelectedListener {
        /**
         * Subclasses supply only onItemSelected; when the selection becomes empty, the last font
         * or animation stays in effect.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
