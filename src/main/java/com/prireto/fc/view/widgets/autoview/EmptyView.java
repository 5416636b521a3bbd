package com.prireto.fc.view.widgets.autoview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Shown by a list adapter in place of its rows when the list is empty.
 */
public class EmptyView extends AppCompatTextView {

    public EmptyView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setText("暂无数据");
    }
}
