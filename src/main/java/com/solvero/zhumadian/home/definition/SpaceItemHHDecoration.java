package com.solvero.zhumadian.home.definition;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Items at even adapter positions get the first rect as offsets, odd positions the second.
 */
public class SpaceItemHHDecoration extends RecyclerView.ItemDecoration {
    private Rect even;
    private Rect odd;

    public SpaceItemHHDecoration(Rect even, Rect odd) {
        this.even = even;
        this.odd = odd;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(parent.getChildAdapterPosition(view) % 2 == 0 ? even : odd);
    }

    /**
     * Scales a dp value to pixels with the screen density, rounding half up.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
