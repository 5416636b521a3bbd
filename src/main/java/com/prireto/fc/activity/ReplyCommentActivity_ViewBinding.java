/*
 * Connects ReplyCommentActivity's annotated fields and its onClick method to views found under a
 * source view. The one-argument constructor uses the activity window's decor view as that source.
 * The two-argument constructor fills the four view fields and routes clicks on the back and send
 * buttons to target.onClick. unbind undoes all of this, and because it clears target first, a
 * second call throws.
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
import com.prireto.fc.view.widgets.BackEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReplyCommentActivity_ViewBinding implements Unbinder {
    private ReplyCommentActivity target;

    /**
     * view2131231043 holds the back button and view2131231551 the send button, kept so unbind can
     * remove their listeners.
     */
    private View view2131231043;
    private View view2131231551;

    @UiThread
    public ReplyCommentActivity_ViewBinding(ReplyCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyCommentActivity_ViewBinding(final ReplyCommentActivity target, View source) {
        this.target = target;

        // Required lookups: a view missing from the layout or of the wrong type raises an error
        // that names the field.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
        target.mEditTextComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEditTextComment'", BackEditText.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);

        view2131231043 = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap does not run onClick twice.
        view2131231043.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131231551 = Utils.findRequiredView(source, R.id.tv_send_comment, "method 'onClick'");
        view2131231551.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyCommentActivity target = this.target;
        // target is non-null only between construction and the first unbind, which makes a
        // repeated unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mEditTextComment = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        view2131231043.setOnClickListener(null);
        view2131231043 = null;
        view2131231551.setOnClickListener(null);
        view2131231551 = null;
    }
}
