/*
 * Connects MyHistoryExamResultActivity to its layout. The constructor looks up the title text,
 * refresh layout and recycler view by id and writes them into the activity's fields. It also sends
 * back-button clicks to the activity's onClick through a debouncing listener. unbind reverses this
 * and works once: a second call finds target null and throws IllegalStateException.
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

public class MyHistoryExamResultActivity_ViewBinding implements Unbinder {
  private MyHistoryExamResultActivity target;

  /**
   * Holds the back button view so unbind can remove its click listener.
   */
  private View view2131231043;

  @UiThread
  public MyHistoryExamResultActivity_ViewBinding(MyHistoryExamResultActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHistoryExamResultActivity_ViewBinding(final MyHistoryExamResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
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
    MyHistoryExamResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, which makes any later unbind call throw.
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
