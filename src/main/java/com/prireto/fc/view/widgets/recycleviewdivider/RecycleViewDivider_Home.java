package com.prireto.fc.view.widgets.recycleviewdivider;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a grid: cells get an equal horizontal gap between the columns and at both edges, and
 * a gap below each cell. Rows spanning the whole width (header, footer) get none.
 */
public class RecycleViewDivider_Home extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final int mBottom;

    public RecycleViewDivider_Home(int space, int bottom) {
        mSpace = space;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() == spanCount) {
            outRect.setEmpty();
            return;
        }
        int column = params.getSpanIndex();
        // Each cell's left and right insets add up to mSpace, so columns stay the same width. With
        // space 30 and 3 columns, column 0 gets 30/10, column 1 gets 20/20 and column 2 gets
        // 10/30, so every gap and both edges are 30 wide.
        outRect.set(mSpace - column * mSpace / spanCount, 0, (column + 1) * mSpace / spanCount, mBottom);
    }
}
