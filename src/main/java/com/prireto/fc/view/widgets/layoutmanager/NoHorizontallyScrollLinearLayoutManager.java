package com.prireto.fc.view.widgets.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Horizontal pager of questions that the user cannot swipe; the screen moves it with
 * scrollToPosition.
 */
public class NoHorizontallyScrollLinearLayoutManager extends LinearLayoutManager {

    public NoHorizontallyScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Returning false stops finger drags and flings, while scrollToPosition still moves the layout
     * to a page.
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
