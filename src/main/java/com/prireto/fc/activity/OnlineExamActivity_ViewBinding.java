/*
 * Binds OnlineExamActivity's title text, refresh layout and RecyclerView fields to views found
 * under a root view, and sends back-button clicks to the activity's onClick. The constructor must
 * run on the UI thread after the layout is set. unbind may be called once; it nulls the three
 * fields and removes the debouncing listener, so the activity stops referencing those views.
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

public class OnlineExamActivity_ViewBinding implements Unbinder {
  private OnlineExamActivity target;

  private View view2131231043;

  @UiThread
  public OnlineExamActivity_ViewBinding(OnlineExamActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be
    // inflated, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineExamActivity_ViewBinding(final OnlineExamActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    // Held so unbind can reach the same view and clear its listener.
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
    OnlineExamActivity target = this.target;
    // If bindings were already cleared, target is null and this throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
