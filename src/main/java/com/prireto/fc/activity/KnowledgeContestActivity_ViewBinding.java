/*
 * Connects the contest list activity's @BindView fields and its back-button click handler to views
 * found under a root view, using ButterKnife helpers, and undoes both in unbind.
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

public class KnowledgeContestActivity_ViewBinding implements Unbinder {
  private KnowledgeContestActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131231043;

  @UiThread
  public KnowledgeContestActivity_ViewBinding(KnowledgeContestActivity target) {
    // When only the activity is given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeContestActivity_ViewBinding(final KnowledgeContestActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.view_divider_10, "field 'mDividerView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231043 = view;
    // Forwards the click to the activity's onClick, with ButterKnife's debouncing dropping rapid
    // repeat clicks.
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
    KnowledgeContestActivity target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mDividerView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
