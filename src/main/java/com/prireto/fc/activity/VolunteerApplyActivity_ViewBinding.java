/*
 * Connects VolunteerApplyActivity's annotated view fields and its single onClick handler to the
 * views under a root. The one-argument constructor uses the window's decor view as that root. The
 * main constructor looks up each required view by id and casts it to the field's type. For the
 * four clickable views it installs a listener that forwards to target.onClick and keeps the view
 * in a field. unbind clears every field and listener, and it may run only once.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class VolunteerApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings have already been cleared.
   */
  private VolunteerApplyActivity target;

  /**
   * Each of the four view fields keeps one clickable view, so that unbind can detach its listener
   * later.
   */
  private View view2131231043;

  private View view2131231602;

  private View view2131231510;

  private View view2131231603;

  @UiThread
  public VolunteerApplyActivity_ViewBinding(VolunteerApplyActivity target) {
    // The layout must already be inflated into the window, or the required-view lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerApplyActivity_ViewBinding(final VolunteerApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_action_title, "field 'mActionTitle'", TextView.class);
    target.mActionTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_action_total_num, "field 'mActionTotalNum'", TextView.class);
    target.mActionCurrNum = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_action_curr_num, "field 'mActionCurrNum'", TextView.class);
    target.mActionTime = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_action_time, "field 'mActionTime'", TextView.class);
    target.mActionRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_join_start_time, "field 'mActionRemainingTime'", TextView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mRealName'", EditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobile'", EditText.class);
    target.mNoteCode = Utils.findRequiredViewAsType(source, R.id.et_note_code, "field 'mNoteCode'", EditText.class);
    // The code button is both a bound field and a click target. It is fetched once as a plain
    // View, then cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_note_code, "field 'mNoteCodeText' and method 'onClick'");
    target.mNoteCodeText = Utils.castView(view, R.id.tv_note_code, "field 'mNoteCodeText'", TextView.class);
    view2131231510 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession. All four
    // listeners call the same target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionApplyCheck = Utils.findRequiredViewAsType(source, R.id.cb_action_apply, "field 'mActionApplyCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volunteer_action_apply_submit, "method 'onClick'");
    view2131231603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volunteer_action_apply_protocol, "method 'onClick'");
    view2131231602 = view;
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
    VolunteerApplyActivity target = this.target;
    // A second call throws instead of passing silently, because the fields it would clear are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mActionTitle = null;
    target.mActionTotalNum = null;
    target.mActionCurrNum = null;
    target.mActionTime = null;
    target.mActionRemainingTime = null;
    target.mRealName = null;
    target.mMobile = null;
    target.mNoteCode = null;
    target.mNoteCodeText = null;
    target.mActionApplyCheck = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    view2131231510.setOnClickListener(null);
    view2131231510 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;
    view2131231602.setOnClickListener(null);
    view2131231602 = null;
  }
}
