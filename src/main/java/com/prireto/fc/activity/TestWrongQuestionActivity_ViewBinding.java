/*
 * Binds TestWrongQuestionActivity's title text, refresh layout and RecyclerView fields from the
 * layout, and sends back-button clicks to the activity's onClick. unbind clears all of these and
 * rejects a second call.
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

public class TestWrongQuestionActivity_ViewBinding implements Unbinder {
  private TestWrongQuestionActivity target;

  private View ivTitleBackView;

  @UiThread
  public TestWrongQuestionActivity_ViewBinding(TestWrongQuestionActivity target) {
    // Without a source view, lookups start from the window decor view, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWrongQuestionActivity_ViewBinding(final TestWrongQuestionActivity target, View source
  ) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or of another type, and the quoted description
    // appears in the error message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so repeated
    // taps call finish only once.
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
    // target is cleared first, so a repeated unbind throws instead of running twice.
    TestWrongQuestionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The activity's view fields are nulled so it no longer holds the layout after unbinding.
    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
