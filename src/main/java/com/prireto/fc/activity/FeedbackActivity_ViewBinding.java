/*
 * Binds FeedbackActivity's views to its fields and wires four click sources to its onClick: the
 * result confirm button, the submit button, the picture and the back icon. Each click source gets
 * its own debouncing listener and is kept in a field so unbind can detach it. unbind may be called
 * once; it nulls the eight view fields on the activity and removes the four listeners.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to refuse a second call.
   */
  private FeedbackActivity target;

  /**
   * These four View fields exist only for unbind, holding the confirm, submit, picture and
   * back-icon views in that order.
   */
  private View view2131231412;

  private View view2131231413;

  private View view2131231006;

  private View view2131231043;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Looks up every id under the window's decor view, which needs the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // Views that are both fields and click sources are found with findRequiredView, then cast, so
    // one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_feedback_result_affirm, "field 'mFeedbackResultAffirm' and method 'onClick'");
    target.mFeedbackResultAffirm = Utils.castView(view, R.id.tv_feedback_result_affirm, "field 'mFeedbackResultAffirm'", TextView.class);
    view2131231412 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one from any bound
    // view is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedbakc_submit, "field 'mFeedbackSubmit' and method 'onClick'");
    target.mFeedbackSubmit = Utils.castView(view, R.id.tv_feedbakc_submit, "field 'mFeedbackSubmit'", TextView.class);
    view2131231413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text inputs take no clicks, so they are only found and type-checked as EditText.
    target.mFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mFeedbackContent'", EditText.class);
    target.mUserMobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'mUserMobile'", EditText.class);
    // The picture view is bound as an ImageView so the activity can show the uploaded image in it,
    // and its clicks start the image pick.
    view = Utils.findRequiredView(source, R.id.iv_feedback, "field 'mFeedbackIcon' and method 'onClick'");
    target.mFeedbackIcon = Utils.castView(view, R.id.iv_feedback, "field 'mFeedbackIcon'", ImageView.class);
    view2131231006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFeedbackContainer = Utils.findRequiredViewAsType(source, R.id.ll_feedback_container, "field 'mFeedbackContainer'", LinearLayout.class);
    target.mFeedbackResultContainer = Utils.findRequiredViewAsType(source, R.id.rl_feedback_result_container, "field 'mFeedbackResultContainer'", RelativeLayout.class);
    // The back icon is only a click source and gets no field on the activity.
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
    FeedbackActivity target = this.target;
    // A second unbind throws here instead of passing null views on to the steps below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mFeedbackResultAffirm = null;
    target.mFeedbackSubmit = null;
    target.mFeedbackContent = null;
    target.mUserMobile = null;
    target.mFeedbackIcon = null;
    target.mFeedbackContainer = null;
    target.mFeedbackResultContainer = null;

    // Removing each listener breaks its link back to the activity, so the views no longer keep it
    // reachable.
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
