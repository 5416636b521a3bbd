/*
 * Binds StartExamActivity's views with ButterKnife. The constructor looks up the title text,
 * refresh layout and recycler view under the source view and stores them in the activity's fields.
 * It also wires the back arrow to the activity's onClick. unbind undoes this and may run only once
 * per binding.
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

public class StartExamActivity_ViewBinding implements Unbinder {
  private StartExamActivity target;

  /**
   * Held only so unbind can detach the click listener from the back arrow.
   */
  private View view7f090053;

  @UiThread
  public StartExamActivity_ViewBinding(StartExamActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartExamActivity_ViewBinding(final StartExamActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or has the wrong type, naming the field in
    // the message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090053 = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so one quick
    // double tap calls onClick once.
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
    StartExamActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view7f090053.setOnClickListener(null);
    view7f090053 = null;
  }
}
