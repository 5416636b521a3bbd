package com.prireto.fc.view.widgets.recycleviewdivider;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a horizontal list: the given space before the first item and after every item.
 */
public class RecycleViewDivider_Register extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public RecycleViewDivider_Register(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only position 0 gets a left inset, so the first item and every gap after an item are one
        // space wide.
        outRect.set(parent.getChildAdapterPosition(view) == 0 ? mSpace : 0, 0, mSpace, 0);
    }
}
