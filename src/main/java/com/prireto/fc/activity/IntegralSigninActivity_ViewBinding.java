/*
 * Connects IntegralSigninActivity's annotated view fields to views found under a source view and
 * routes clicks on the sign-in button and the back arrow to the activity's onClick. The
 * constructor looks up every field by id and fails with the quoted description if a view is
 * missing or has the wrong type. unbind may be called only once: it nulls the activity's fields
 * and detaches both click listeners, which this binding keeps in its own fields for that purpose.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;
import com.prireto.fc.view.widgets.circleimageview.CircleImageView;

public class IntegralSigninActivity_ViewBinding implements Unbinder {
  private IntegralSigninActivity target;

  /**
   * Holds the sign-in button so unbind can remove its listener.
   */
  private View view2131231556;

  /**
   * Holds the back arrow, which has no field on the activity, so this is the only reference used
   * to detach its listener.
   */
  private View view2131231043;

  @UiThread
  public IntegralSigninActivity_ViewBinding(IntegralSigninActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralSigninActivity_ViewBinding(final IntegralSigninActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mUserAvatar'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.iv_user_sex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'iv_user_sex'", ImageView.class);
    target.mLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'mLearnTime'", TextView.class);
    target.mTotalVolunteerNum = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_total_num, "field 'mTotalVolunteerNum'", TextView.class);
    target.mCurrVolunteerNum = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_curr_num, "field 'mCurrVolunteerNum'", TextView.class);
    target.mIntegralSigninDays = Utils.findRequiredViewAsType(source, R.id.tv_integral_signin_days, "field 'mIntegralSigninDays'", TextView.class);
    // The sign-in button is both a field and a click source, so it is found as a plain View, then
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_in_immediately, "field 'mSigninBtn' and method 'onClick'");
    target.mSigninBtn = Utils.castView(view, R.id.tv_sign_in_immediately, "field 'mSigninBtn'", TextView.class);
    view2131231556 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks across the bound views before
    // forwarding each click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRule = Utils.findRequiredViewAsType(source, R.id.tv_integral_rule, "field 'mRule'", TextView.class);
    target.mSigninDayIcon1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mSigninDayIcon1'", ImageView.class);
    target.mSigninDay1 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day1, "field 'mSigninDay1'", TextView.class);
    target.mSigninDayIcon2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mSigninDayIcon2'", ImageView.class);
    target.mSigninDay2 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day2, "field 'mSigninDay2'", TextView.class);
    target.mSigninDayIcon3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mSigninDayIcon3'", ImageView.class);
    target.mSigninDay3 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day3, "field 'mSigninDay3'", TextView.class);
    target.mSigninDayIcon4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'mSigninDayIcon4'", ImageView.class);
    target.mSigninDay4 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day4, "field 'mSigninDay4'", TextView.class);
    target.mSigninDayIcon5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'mSigninDayIcon5'", ImageView.class);
    target.mSigninDay5 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day5, "field 'mSigninDay5'", TextView.class);
    target.mSigninDayIcon6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'mSigninDayIcon6'", ImageView.class);
    target.mSigninDay6 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day6, "field 'mSigninDay6'", TextView.class);
    target.mSigninDayIcon7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'mSigninDayIcon7'", ImageView.class);
    target.mSigninDay7 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day7, "field 'mSigninDay7'", TextView.class);
    // The back arrow is bound only for its click, with no field assignment, so its description
    // names just the method.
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
    IntegralSigninActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; any of these fields read
    // after unbind is null.
    target.mTitleText = null;
    target.mUserAvatar = null;
    target.mUserName = null;
    target.iv_user_sex = null;
    target.mLearnTime = null;
    target.mTotalVolunteerNum = null;
    target.mCurrVolunteerNum = null;
    target.mIntegralSigninDays = null;
    target.mSigninBtn = null;
    target.mRule = null;
    target.mSigninDayIcon1 = null;
    target.mSigninDay1 = null;
    target.mSigninDayIcon2 = null;
    target.mSigninDay2 = null;
    target.mSigninDayIcon3 = null;
    target.mSigninDay3 = null;
    target.mSigninDayIcon4 = null;
    target.mSigninDay4 = null;
    target.mSigninDayIcon5 = null;
    target.mSigninDay5 = null;
    target.mSigninDayIcon6 = null;
    target.mSigninDay6 = null;
    target.mSigninDayIcon7 = null;
    target.mSigninDay7 = null;

    // Removing the listeners stops their anonymous classes, which capture the activity, from
    // keeping it reachable through the views.
    view2131231556.setOnClickListener(null);
    view2131231556 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
