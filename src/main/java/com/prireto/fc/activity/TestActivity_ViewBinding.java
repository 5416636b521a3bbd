/*
 * Binds TestActivity's views with ButterKnife. The constructor finds each bound view under the
 * source view and assigns it to the activity's field. It also routes next, previous, submit and
 * the back arrow to the activity's single onClick through debouncing listeners. The four view
 * fields keep those click targets so unbind can detach their listeners. unbind clears everything
 * and may run only once.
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

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Each of these four fields keeps one click target solely so unbind can remove its listener.
   */
  private View view7f09012a;

  private View view7f0904e8;

  private View view7f0904df;

  private View view7f090141;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast. castView throws
    // if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.tv_next, "field 'mNext'", TextView.class);
    view7f0904e8 = view;
    // All four listeners call the same onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'mPre' and method 'onClick'");
    target.mPre = Utils.castView(view, R.id.tv_pre, "field 'mPre'", TextView.class);
    view7f0904df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hand_exam, "field 'mHandExam' and method 'onClick'");
    target.mHandExam = Utils.castView(view, R.id.tv_hand_exam, "field 'mHandExam'", TextView.class);
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCurrNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_curr_num, "field 'mCurrNum'", TextView.class);
    target.mTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_test_total_score, "field 'mTotalScore'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_test_total_time, "field 'mTotalTime'", TextView.class);
    target.mResidueTimeText = Utils.findRequiredViewAsType(source, R.id.tv_test_residue_time, "field 'mResidueTimeText'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.tv_test_integral, "field 'mIntegral'", TextView.class);
    // The divider is kept as a plain View, so no cast is needed.
    target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The back arrow gets a listener only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f09012a = view;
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
    TestActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mNext = null;
    target.mPre = null;
    target.mHandExam = null;
    target.mCurrNum = null;
    target.mTotalScore = null;
    target.mTotalTime = null;
    target.mResidueTimeText = null;
    target.mIntegral = null;
    target.mDivider = null;
    target.mRecyclerView = null;

    // Each anonymous listener holds the activity, so removing them keeps views from keeping it
    // reachable.
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
    view7f0904df.setOnClickListener(null);
    view7f0904df = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
