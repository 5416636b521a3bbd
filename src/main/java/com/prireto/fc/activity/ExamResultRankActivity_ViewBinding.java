/*
 * Binds ExamResultRankActivity's title, rank-type text, refresh layout and list to its fields.
 * Clicks on the rank-type text and the back icon go to the activity's onClick through debouncing
 * listeners. unbind may run once; it clears those fields and detaches both listeners.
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

public class ExamResultRankActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes any further unbind call throw IllegalStateException.
   */
  private ExamResultRankActivity target;

  /**
   * Held only so unbind can detach the rank-type listener; view2131231043 does the same for the
   * back icon.
   */
  private View view2131231539;

  private View view2131231043;

  @UiThread
  public ExamResultRankActivity_ViewBinding(ExamResultRankActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultRankActivity_ViewBinding(final ExamResultRankActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // tv_rank_type is both a bound field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_rank_type, "field 'mRankType' and method 'onClick'");
    target.mRankType = Utils.castView(view, R.id.tv_rank_type, "field 'mRankType'", TextView.class);
    view2131231539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The back icon is looked up only to attach the click handler; it is not stored on the
    // activity.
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
    ExamResultRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRankType = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Clearing the listeners releases their references to the activity.
    view2131231539.setOnClickListener(null);
    view2131231539 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
