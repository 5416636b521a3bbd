/*
 * Connects IndustrialSafetyActivity's title text, tab layout and pager to its fields and sends
 * back-arrow taps to its onClick, through ButterKnife's Unbinder. The one-argument constructor
 * searches the window's decor view. unbind drops the field references and the listener, and may
 * run only once.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prireto.fc.R;

public class IndustrialSafetyActivity_ViewBinding implements Unbinder {
  private IndustrialSafetyActivity target;

  private View ivTitleBackView;

  @UiThread
  public IndustrialSafetyActivity_ViewBinding(IndustrialSafetyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustrialSafetyActivity_ViewBinding(final IndustrialSafetyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, quoting the field description, when an id is missing or its
    // view has another type, so the layout must hold all three views.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // The debouncing listener ignores a tap that lands right after another, so a double tap on the
    // arrow calls onClick once.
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
    IndustrialSafetyActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
