/*
 * Binds IntegralOrderActivity's tab layout, ViewPager and title text fields to views under a
 * source view, and forwards back-arrow clicks to the activity's onClick. unbind clears those
 * fields and detaches the listener kept in view7f080143. It may run only once, since a second call
 * finds target null and throws.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prireto.fc.R;

public class IntegralOrderActivity_ViewBinding implements Unbinder {
    private IntegralOrderActivity target;

    private View view7f080143;

    @UiThread
    public IntegralOrderActivity_ViewBinding(IntegralOrderActivity target) {
        // Searches the activity window's decor view, so the ids must be in the activity's own view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralOrderActivity_ViewBinding(final IntegralOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view7f080143 = view;
        // DebouncingOnClickListener suppresses a click that arrives right after another, so a
        // quick double tap triggers onClick once.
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
        IntegralOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.tvTitleText = null;

        view7f080143.setOnClickListener(null);
        view7f080143 = null;
    }
}
