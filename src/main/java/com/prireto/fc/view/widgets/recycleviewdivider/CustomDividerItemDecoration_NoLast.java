/*
 * Narrows the base rule so the row at itemCount - 1 gets neither a gap nor a divider; with 5
 * items, only positions 0 to 3 get one.
 */
package com.prireto.fc.view.widgets.recycleviewdivider;

import android.content.Context;

/**
 * Divider after every row but the last.
 */
public class CustomDividerItemDecoration_NoLast extends CustomDividerItemDecoration {

    public CustomDividerItemDecoration_NoLast(Context context, int orientation, int drawableId) {
        super(context, orientation, drawableId);
    }

    @Override
    protected boolean hasDivider(int position, int itemCount) {
        return super.hasDivider(position, itemCount) && position < itemCount - 1;
    }
}
