/*
 * Binds VolunteerActionSigninActivity's title text from the given root and sends back-button
 * clicks to the activity's onClick through a listener that drops rapid repeats. A missing view
 * fails with the field or method named in the message. unbind clears the field and detaches the
 * listener, and it may run only once.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class VolunteerActionSigninActivity_ViewBinding implements Unbinder {
    private VolunteerActionSigninActivity target;

    private View view2131231043;

    @UiThread
    public VolunteerActionSigninActivity_ViewBinding(VolunteerActionSigninActivity target) {
        // The root is the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VolunteerActionSigninActivity_ViewBinding(final VolunteerActionSigninActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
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
        VolunteerActionSigninActivity target = this.target;
        // target is nulled on the first unbind, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;

        view2131231043.setOnClickListener(null);
        view2131231043 = null;
    }
}
