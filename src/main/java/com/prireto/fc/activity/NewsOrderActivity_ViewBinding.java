/*
 * Binds NewsOrderActivity's title text, sliding tab layout and ViewPager fields to views found
 * under a root view, and sends back-button clicks to the activity's onClick. The constructor fills
 * the fields and sets a debouncing click listener. unbind reverses this once, clearing the fields
 * and the listener so the activity drops its view references.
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

public class NewsOrderActivity_ViewBinding implements Unbinder {
  private NewsOrderActivity target;

  private View view2131231043;

  @UiThread
  public NewsOrderActivity_ViewBinding(NewsOrderActivity target) {
    // The decor view is the search root here, so the content view must be set before binding, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsOrderActivity_ViewBinding(final NewsOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    // Stored so unbind can clear the listener on this same view.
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
    NewsOrderActivity target = this.target;
    // Guards against a double unbind; the second call throws because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
