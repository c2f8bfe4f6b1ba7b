/*
 * Checks that the home grid lists all thirteen templates, by name and in order.
 */
package com.cytatec.musicviewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeGridShowsTheThirteenTemplates() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Measuring unbounded and laying out 20 000 px tall makes the grid bind a child for every
        // item, not just those a screen would show, so all thirteen can be read.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        // Children are read in layout order, which the expected list fixes as the display order.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        assertEquals(Arrays.asList("Lyrics", "YouTube", "Album white", "Album circle", "Gradient", "Blue",
                "Blue line", "Podcast", "Pink", "Dark", "Green", "Grey", "Metal"), names);
    }
}
