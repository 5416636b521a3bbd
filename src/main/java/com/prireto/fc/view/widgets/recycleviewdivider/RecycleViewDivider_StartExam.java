package com.prireto.fc.view.widgets.recycleviewdivider;

import android.content.Context;

/**
 * Grid spacing of the exam paper list: 15dp between and around the columns and below each paper.
 */
public class RecycleViewDivider_StartExam extends RecycleViewDivider_Home {

    public RecycleViewDivider_StartExam(Context context) {
        super(dp15(context), dp15(context));
    }

    private static int dp15(Context context) {
        // At density 2 (xhdpi), 15dp is 30 px, rounded to a whole pixel.
        return Math.round(15 * context.getResources().getDisplayMetrics().density);
    }
}
