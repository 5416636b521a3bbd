/*
 * Binds ExamResultActivity's views and click handlers to the activity's fields. The constructor
 * looks up each id under the source view, stores the views in the activity's fields, and sends
 * clicks on the title-right text and the back icon to the activity's onClick. unbind reverses this
 * once: it nulls the fields and detaches the two listeners it kept.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class ExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as spent, so a second unbind throws.
   */
  private ExamResultActivity target;

  /**
   * Kept only so unbind can detach the listener on the tv_title_right view; view2131231043 plays
   * the same role for the back icon.
   */
  private View view2131231576;

  private View view2131231043;

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // under source or the view is not a TextView.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast, and then given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTitleRight' and method 'onClick'");
    target.mTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTitleRight'", TextView.class);
    view2131231576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScore = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_score, "field 'mScore'", TextView.class);
    target.mWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_wrong_num, "field 'mWrongNum'", TextView.class);
    target.mUseTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_use_time, "field 'mUseTime'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_integral, "field 'mIntegral'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_end_time, "field 'mEndTime'", TextView.class);
    // The back icon has no field; it is looked up only to attach the click handler.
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
    ExamResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTitleRight = null;
    target.mScore = null;
    target.mWrongNum = null;
    target.mUseTime = null;
    target.mIntegral = null;
    target.mEndTime = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    view2131231576.setOnClickListener(null);
    view2131231576 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
