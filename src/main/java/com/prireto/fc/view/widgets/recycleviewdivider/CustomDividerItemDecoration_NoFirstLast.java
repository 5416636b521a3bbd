package com.prireto.fc.view.widgets.recycleviewdivider;

import android.content.Context;

/**
 * Divider after every row but the first (the list's header) and the last.
 */
public class CustomDividerItemDecoration_NoFirstLast extends CustomDividerItemDecoration {

    public CustomDividerItemDecoration_NoFirstLast(Context context, int orientation, int drawableId) {
        super(context, orientation, drawableId);
    }

    @Override
    protected boolean hasDivider(int position, int itemCount) {
        // With itemCount 5 only positions 1, 2 and 3 get a divider, and a list of fewer than 3
        // rows gets none.
        return super.hasDivider(position, itemCount) && position > 0 && position < itemCount - 1;
    }
}
