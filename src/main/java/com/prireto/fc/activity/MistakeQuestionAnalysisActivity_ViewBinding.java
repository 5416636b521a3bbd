/*
 * Connects MistakeQuestionAnalysisActivity's annotated fields and back-button handler to the
 * inflated layout. The constructor looks up each view by id in the source view and writes it
 * straight into the activity's package-private fields. It then sets a click listener on the back
 * button that forwards to onClick. unbind reverses this by nulling every field and detaching that
 * listener; binding must happen before the activity touches its views, and unbind works only once.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MistakeQuestionAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null so a second unbind call is
   * detected.
   */
  private MistakeQuestionAnalysisActivity target;

  /**
   * Back-button view, kept only so unbind can remove the listener set on it.
   */
  private View view2131231043;

  @UiThread
  public MistakeQuestionAnalysisActivity_ViewBinding(MistakeQuestionAnalysisActivity target) {
    // With no explicit source, the search runs in the activity window's decor view, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MistakeQuestionAnalysisActivity_ViewBinding(final MistakeQuestionAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field from the given description when the id is
    // missing or the view has another type. A layout change therefore shows up at bind time rather
    // than as a null later.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mQuestType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'mQuestType'", TextView.class);
    target.mQuestTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mQuestTitle'", TextView.class);
    target.mRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'mRightAnswer'", TextView.class);
    target.mQuestAnalusis = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis, "field 'mQuestAnalusis'", TextView.class);
    target.mOptionTextA = Utils.findRequiredViewAsType(source, R.id.tv_exam_option_a, "field 'mOptionTextA'", TextView.class);
    target.mOptionTextB = Utils.findRequiredViewAsType(source, R.id.tv_exam_option_b, "field 'mOptionTextB'", TextView.class);
    target.mOptionTextC = Utils.findRequiredViewAsType(source, R.id.tv_exam_option_c, "field 'mOptionTextC'", TextView.class);
    target.mOptionTextD = Utils.findRequiredViewAsType(source, R.id.tv_exam_option_d, "field 'mOptionTextD'", TextView.class);
    target.mOptionA = Utils.findRequiredViewAsType(source, R.id.exam_option_a, "field 'mOptionA'", CheckBox.class);
    target.mOptionB = Utils.findRequiredViewAsType(source, R.id.exam_option_b, "field 'mOptionB'", CheckBox.class);
    target.mOptionC = Utils.findRequiredViewAsType(source, R.id.exam_option_c, "field 'mOptionC'", CheckBox.class);
    target.mOptionD = Utils.findRequiredViewAsType(source, R.id.exam_option_d, "field 'mOptionD'", CheckBox.class);
    target.mOptionContainerC = Utils.findRequiredViewAsType(source, R.id.ll_option_c, "field 'mOptionContainerC'", LinearLayout.class);
    target.mOptionContainerD = Utils.findRequiredViewAsType(source, R.id.ll_option_d, "field 'mOptionContainerD'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231043 = view;
    // Debouncing wrapper passes a click on to onClick only when it is not a rapid repeat of one
    // just handled.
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
    MistakeQuestionAnalysisActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mQuestType = null;
    target.mQuestTitle = null;
    target.mRightAnswer = null;
    target.mQuestAnalusis = null;
    target.mOptionTextA = null;
    target.mOptionTextB = null;
    target.mOptionTextC = null;
    target.mOptionTextD = null;
    target.mOptionA = null;
    target.mOptionB = null;
    target.mOptionC = null;
    target.mOptionD = null;
    target.mOptionContainerC = null;
    target.mOptionContainerD = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
