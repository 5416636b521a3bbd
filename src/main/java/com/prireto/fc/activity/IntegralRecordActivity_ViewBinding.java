/*
 * Connects IntegralRecordActivity's view fields to views found by id, and wires two clickable
 * views, the right title text and the back icon, to the activity's onClick through debouncing
 * listeners. unbind clears the fields and both listeners, and a second call throws
 * IllegalStateException because target is already null.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.prireto.fc.R;

public class IntegralRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; its null state marks bindings as cleared.
   */
  private IntegralRecordActivity target;

  /**
   * Kept so unbind can remove the listener on the right title text.
   */
  private View titleRightClickView;

  /**
   * Kept so unbind can remove the listener on the back icon.
   */
  private View titleBackClickView;

  @UiThread
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
    // The window's decor view is the search root, so any id in the activity's window resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRecordActivity_ViewBinding(final IntegralRecordActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    View view;
    // The right title text is both a field and a click source, so it is looked up once and cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAmountIntegral = Utils.findRequiredViewAsType(source, R.id.tv_amount_integral, "field 'mAmountIntegral'", TextView.class);
    target.mUsableIntegral = Utils.findRequiredViewAsType(source, R.id.tv_usable_integral, "field 'mUsableIntegral'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The back icon has no field on the activity, so it is only looked up for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackClickView = view;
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
    IntegralRecordActivity target = this.target;
    // Rejects a second unbind, which would otherwise run into the views already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.tv_title_right = null;
    target.mAmountIntegral = null;
    target.mUsableIntegral = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Both listeners are removed because each anonymous listener captures the activity through
    // target.
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
  }
}
