/*
 * Works out the gap after each row and paints a divider drawable into that gap. hasDivider decides
 * this for each adapter position, so subclasses only change which rows get one. getItemOffsets
 * reserves a gap as thick as the drawable, and onDraw paints the drawable into that gap next to
 * each laid-out child. Both methods call hasDivider with the same position and the state's item
 * count, so every gap has its divider and every divider has its gap. The left and right offsets
 * are read only in onDraw and shorten the divider along its length.
 */
package com.prireto.fc.view.widgets.recycleviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider drawable after every row of a list (below it in a vertical list, right of it in a
 * horizontal one), inset by the left and right offsets. The drawable's size is the divider's
 * thickness.
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Compared only against LinearLayoutManager.VERTICAL, so any other value is treated as
     * horizontal.
     */
    private final int mOrientation;
    private final Drawable mDivider;
    /**
     * In a horizontal list these two offsets inset the top and bottom ends of the divider instead
     * (see onDraw).
     */
    private int mOffsetLeft;
    private int mOffsetRight;

    public CustomDividerItemDecoration(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    public void setOffsetLeft(int offsetLeft) {
        mOffsetLeft = offsetLeft;
    }

    public void setOffsetRight(int offsetRight) {
        mOffsetRight = offsetRight;
    }

    /**
     * Whether the row at this adapter position is followed by a divider.
     */
    protected boolean hasDivider(int position, int itemCount) {
        // A child whose adapter position is NO_POSITION gets no gap and no divider, for example a
        // view on its way out of the list.
        return position != RecyclerView.NO_POSITION;
    }

    private boolean isVertical() {
        return mOrientation == LinearLayoutManager.VERTICAL;
    }

    private int thickness() {
        // A drawable with no intrinsic size, such as a plain color, reports -1, which is clamped
        // to 0, so it reserves no gap and draws nothing.
        return Math.max(0, isVertical() ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent.getChildAdapterPosition(view), state.getItemCount())) {
            outRect.setEmpty();
        } else if (isVertical()) {
            // Only the bottom edge grows, so a 2px-high drawable pushes the next row down by
            // exactly 2px.
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), itemCount)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (isVertical()) {
                // The divider starts below the child's margin and follows its translation so it
                // moves with animated rows; bottom 100, margin 4 and translationY 2.6 give top
                // 107.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft() + mOffsetLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - mOffsetRight, top + thickness());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                // In horizontal mode mOffsetLeft trims the top end and mOffsetRight trims the
                // bottom end.
                mDivider.setBounds(left, parent.getPaddingTop() + mOffsetLeft,
                        left + thickness(), parent.getHeight() - parent.getPaddingBottom() - mOffsetRight);
            }
            mDivider.draw(c);
        }
    }
}
