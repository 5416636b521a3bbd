/*
 * Connects MyMistakeQuestionActivity to its layout. The constructor looks up the title text,
 * refresh layout and recycler view by id, writes them into the activity's fields, and sends
 * back-button clicks to the activity's onClick through a debouncing listener. unbind nulls those
 * fields and detaches the listener. It works once; a second call throws IllegalStateException.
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

public class MyMistakeQuestionActivity_ViewBinding implements Unbinder {
  private MyMistakeQuestionActivity target;

  /**
   * Holds the back button so unbind can take its click listener off.
   */
  private View view2131231043;

  @UiThread
  public MyMistakeQuestionActivity_ViewBinding(MyMistakeQuestionActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMistakeQuestionActivity_ViewBinding(final MyMistakeQuestionActivity target,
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
    MyMistakeQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails.
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
