/*
 * Connects VolunteerActionDetailActivity's title text, title right view, refresh layout and
 * recycler view to views under a root. Clicks on the right title view and on the back button go to
 * the activity's onClick. Each lookup fails when its view is missing, and the message names the
 * field or method. unbind reverses all this once: it nulls the fields and detaches both listeners,
 * and a second call throws.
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

public class VolunteerActionDetailActivity_ViewBinding implements Unbinder {
    private VolunteerActionDetailActivity target;

    /**
     * Kept only so unbind can detach the click listeners set on these views.
     */
    private View view2131231576;
    private View view2131231043;

    @UiThread
    public VolunteerActionDetailActivity_ViewBinding(VolunteerActionDetailActivity target) {
        // The root is the window's decor view, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VolunteerActionDetailActivity_ViewBinding(final VolunteerActionDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTitleRight' and method 'onClick'");
        target.mTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTitleRight'", TextView.class);
        view2131231576 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding one to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view2131231043 = view;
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
        VolunteerActionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second call fails at the check above.
        this.target = null;

        target.mTitleText = null;
        target.mTitleRight = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        view2131231576.setOnClickListener(null);
        view2131231576 = null;
        view2131231043.setOnClickListener(null);
        view2131231043 = null;
    }
}
