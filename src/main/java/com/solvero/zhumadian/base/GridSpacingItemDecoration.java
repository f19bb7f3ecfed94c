/*
 * Item decoration that splits spacing across the columns of a grid so that every gap has the same
 * width.
 */
package com.solvero.zhumadian.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps of spacing px between grid columns and rows; includeEdge adds them on the outer
 * edges too.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the position modulo spanCount, which matches the layout only while
        // every item spans one column.
        int column = position % spanCount;
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: the columns get left/right of 30/10, 20/20
            // and 10/30. Inner gaps are 10+20 = 30 and each outer edge is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // Example with spanCount 3 and spacing 30: the columns get 0/20, 10/10 and 20/0. Inner
            // gaps are 30 and the outer edges stay flush.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top offset, and no bottom offset is set, so spacing
            // appears only between rows.
            outRect.top = position >= spanCount ? spacing : 0;
        }
    }
}
