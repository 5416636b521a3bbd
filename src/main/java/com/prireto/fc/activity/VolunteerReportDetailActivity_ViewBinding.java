/*
 * Connects VolunteerReportDetailActivity to its layout. It looks up the title text, list and
 * refresh layout in a root view and assigns them to the activity's fields. It also routes taps on
 * the back icon to the activity's onClick. unbind reverses both steps once.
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

public class VolunteerReportDetailActivity_ViewBinding implements Unbinder {
  private VolunteerReportDetailActivity target;

  private View view2131231043;

  @UiThread
  public VolunteerReportDetailActivity_ViewBinding(VolunteerReportDetailActivity target) {
    // With no root given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerReportDetailActivity_ViewBinding(final VolunteerReportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // A required lookup: if the layout lacks this id, construction fails with an error naming the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231043 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so finish is
    // not triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerReportDetailActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
