/*
 * Connects IntegralStoreActivity's tab layout, pager, title text and right icon to views under a
 * source view, and attaches a debounced click listener to each of the six views that the
 * activity's onClick handles. Only the right icon is both a field and a click source; the other
 * five click views are held only in this binding's own fields. unbind runs once: it nulls the four
 * activity fields, then detaches and forgets all six listeners.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prireto.fc.R;

public class IntegralStoreActivity_ViewBinding implements Unbinder {
  private IntegralStoreActivity target;

  /**
   * Each View field below holds one click source, so unbind can detach exactly the listeners that
   * the constructor set.
   */
  private View view2131231044;

  private View view2131231043;

  private View view2131231520;

  private View view2131231410;

  private View view2131231327;

  private View view2131231326;

  @UiThread
  public IntegralStoreActivity_ViewBinding(IntegralStoreActivity target) {
    // The search root is the decor view, so every required id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralStoreActivity_ViewBinding(final IntegralStoreActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // Looked up as a plain View first because it serves both the ivTitleRight field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click-only; their descriptions name just the method, and that
    // text appears in the error if an id is missing.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_points_available, "method 'onClick'");
    view2131231520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_record, "method 'onClick'");
    view2131231410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_manage, "method 'onClick'");
    view2131231326 = view;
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
    IntegralStoreActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvTitleText = null;
    target.ivTitleRight = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231520.setOnClickListener(null);
    view2131231520 = null;
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
  }
}
