/*
 * Builds a title bar entirely in code: a back label at the left, hidden at first, and a
 * single-line title centred in the bar. Screens set the title, show the back label with
 * setDisplayHomeAsEnable and attach their own click handling to the view from getBackView. The bar
 * handles no clicks itself.
 */
package com.prireto.fc.view.widgets.autoview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back button on the left and the screen title in the middle.
 */
public class ActionbarView extends RelativeLayout {
    private TextView mBack;
    private TextView mTitle;

    public ActionbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15dp converted to pixels, used as the back label's side padding and, times three, as the
        // bar's minimum height of 45dp. For example, at density 2 this is 30 px with a 90 px
        // minimum.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setMinimumHeight(pad * 3);
        mBack = new TextView(context);
        mBack.setText("返回");
        mBack.setGravity(Gravity.CENTER_VERTICAL);
        mBack.setPadding(pad, 0, pad, 0);
        // GONE rather than INVISIBLE, so the hidden label takes no width.
        mBack.setVisibility(GONE);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(mBack, backParams);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred in the whole bar, whatever the back label's width.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleParams);
    }

    public void setDisplayHomeAsEnable(boolean enable) {
        mBack.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public View getBackView() {
        return mBack;
    }
}
