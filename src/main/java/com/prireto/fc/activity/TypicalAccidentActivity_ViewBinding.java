/*
 * Binds TypicalAccidentActivity's title text, tab layout and ViewPager fields from the layout and
 * sends back-button clicks to the activity's onClick. unbind nulls those fields, detaches the
 * listener, and can run only once.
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

public class TypicalAccidentActivity_ViewBinding implements Unbinder {
  private TypicalAccidentActivity target;

  private View ivTitleBackView;

  @UiThread
  public TypicalAccidentActivity_ViewBinding(TypicalAccidentActivity target) {
    // Without a source view, the views are looked up under the window decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypicalAccidentActivity_ViewBinding(final TypicalAccidentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or has another type, and names the quoted field or
    // method in the message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // Debouncing drops a click that arrives while an earlier one is still pending.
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
    // Clearing target first makes a second unbind throw IllegalStateException.
    TypicalAccidentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling these fields releases the layout's views from the activity.
    target.mTitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
