/*
 * Connects ExamActivity1's view fields to its layout and sends clicks to its onClick. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each view by id and casts it, and gives next, previous, submit and back a
 * DebouncingOnClickListener that calls target.onClick. unbind clears the fields and listeners, and
 * may run only once.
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

public class ExamActivity1_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private ExamActivity1 target;

  /**
   * The four click-bound views are kept so unbind can remove their listeners.
   */
  private View mNextView;
  private View mPreView;
  private View mHandExamView;
  private View mBackView;

  @UiThread
  public ExamActivity1_ViewBinding(ExamActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity1_ViewBinding(final ExamActivity1 target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // findRequiredView throws if the id is not in the layout, so each of these views must exist.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.tv_next, "field 'mNext'", TextView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'mPre' and method 'onClick'");
    target.mPre = Utils.castView(view, R.id.tv_pre, "field 'mPre'", TextView.class);
    mPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hand_exam, "field 'mHandExam' and method 'onClick'");
    target.mHandExam = Utils.castView(view, R.id.tv_hand_exam, "field 'mHandExam'", TextView.class);
    mHandExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCurrNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_curr_num, "field 'mCurrNum'", TextView.class);
    target.mExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'mExamTitle'", TextView.class);
    target.mExamTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_exam_total_score, "field 'mExamTotalScore'", TextView.class);
    target.mExamTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_total_time, "field 'mExamTotalTime'", TextView.class);
    target.mExamResidueTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_residue_time, "field 'mExamResidueTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Back is bound only for clicks, with no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    mBackView = view;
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
    ExamActivity1 target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mNext = null;
    target.mPre = null;
    target.mHandExam = null;
    target.mCurrNum = null;
    target.mExamTitle = null;
    target.mExamTotalScore = null;
    target.mExamTotalTime = null;
    target.mExamResidueTime = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their references to the target.
    mNextView.setOnClickListener(null);
    mNextView = null;
    mPreView.setOnClickListener(null);
    mPreView = null;
    mHandExamView.setOnClickListener(null);
    mHandExamView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
