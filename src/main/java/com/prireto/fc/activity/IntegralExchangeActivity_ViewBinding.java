/*
 * Wires IntegralExchangeActivity's title text, RecyclerView and SmartRefreshLayout fields to views
 * found under a source view, and routes clicks on the back-arrow view to the activity's onClick.
 * The constructor fills the fields and keeps the clicked view in view7f080143. unbind reverses
 * both steps, so it may run only once; after it, the activity's fields are null.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralExchangeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value here is how a second unbind call is detected.
     */
    private IntegralExchangeActivity target;

    private View view7f080143;

    @UiThread
    public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target) {
        // Uses the window's decor view as the search root, so every bound id must appear somewhere
        // in the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralExchangeActivity_ViewBinding(final IntegralExchangeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view7f080143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralExchangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleText = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        view7f080143.setOnClickListener(null);
        view7f080143 = null;
    }
}
