/*
 * Connects each of IntegralRankingActivity's view fields to the view with the matching id under
 * the window's decor view, and routes back-icon clicks to the activity's onClick through a
 * debouncing listener. Each lookup passes a description naming the field, used when the required
 * view is missing or has another type. unbind clears every field and the listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prireto.fc.R;
import com.prireto.fc.view.widgets.circleimageview.CircleImageView;

public class IntegralRankingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; cleared first in unbind so a repeated call is rejected.
   */
  private IntegralRankingActivity target;

  /**
   * The only view given a listener here, kept so unbind can remove it.
   */
  private View titleBackClickView;

  @UiThread
  public IntegralRankingActivity_ViewBinding(IntegralRankingActivity target) {
    // Searching from the decor view lets ids anywhere in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRankingActivity_ViewBinding(final IntegralRankingActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once, with the field name from its description string, rather
    // than leaving a null field for later code to hit.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mPersonTop = Utils.findRequiredViewAsType(source, R.id.rl_person_top, "field 'mPersonTop'", RelativeLayout.class);
    target.mPersonIntegralRank = Utils.findRequiredViewAsType(source, R.id.tv_integral_rank_person, "field 'mPersonIntegralRank'", TextView.class);
    target.mPersonUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_person, "field 'mPersonUserName'", TextView.class);
    target.mPersonIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral_person, "field 'mPersonIntegral'", TextView.class);
    target.mPersonUserAcatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mPersonUserAcatar'", CircleImageView.class);
    target.mOtherTop = Utils.findRequiredViewAsType(source, R.id.rl_other_top, "field 'mOtherTop'", RelativeLayout.class);
    target.mOtherIntegralRank = Utils.findRequiredViewAsType(source, R.id.tv_integral_rank_other, "field 'mOtherIntegralRank'", TextView.class);
    target.mOtherUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_other, "field 'mOtherUserName'", TextView.class);
    target.mOtherIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral_other, "field 'mOtherIntegral'", TextView.class);
    target.zfTop = Utils.findRequiredViewAsType(source, R.id.rl_zf_top, "field 'zfTop'", RelativeLayout.class);
    View view;
    // The activity has no field for the back icon, only a click handler, so the view is stored
    // here and not on target.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackClickView = view;
    // The debouncing listener passes the clicked view through, and onClick switches on its id.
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
    IntegralRankingActivity target = this.target;
    // target is read into a local before being cleared, so the field resets below still have an
    // object to act on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be released even if the activity object stays
    // reachable.
    target.mTitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mPersonTop = null;
    target.mPersonIntegralRank = null;
    target.mPersonUserName = null;
    target.mPersonIntegral = null;
    target.mPersonUserAcatar = null;
    target.mOtherTop = null;
    target.mOtherIntegralRank = null;
    target.mOtherUserName = null;
    target.mOtherIntegral = null;
    target.zfTop = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
  }
}
