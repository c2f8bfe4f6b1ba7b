/*
 * Adds even spacing around items of a RecyclerView laid out in two columns.
 */
package app.animate;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,  RecyclerView parent,  RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Left and right insets split the gap between the columns: with spacing 16, column 0 gets
        // left 16, right 8 and column 1 gets left 8, right 16.
        int column = position % 2;

        outRect.left = spacing - column * spacing / 2;
        outRect.right = (column + 1) * spacing / 2;

        // Only positions 0 and 1, the first row, get a top inset; every item gets a bottom one.
        if (position < 2) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
