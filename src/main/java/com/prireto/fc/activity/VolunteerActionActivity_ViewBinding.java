/*
 * Binds VolunteerActionActivity's title text, image view, tab layout and ViewPager fields from the
 * layout, and routes back-button clicks to the activity's onClick. unbind nulls each bound field,
 * removes the listener, and fails if called a second time.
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

public class VolunteerActionActivity_ViewBinding implements Unbinder {
  private VolunteerActionActivity target;

  private View ivTitleBackView;

  @UiThread
  public VolunteerActionActivity_ViewBinding(VolunteerActionActivity target) {
    // Without a source view, lookups start at the activity's window decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerActionActivity_ViewBinding(final VolunteerActionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or of a different type, and quotes the field or
    // method name in the error.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.ivKnowledge = Utils.findRequiredViewAsType(source, R.id.iv_knowledge, "field 'ivKnowledge'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so rapid taps
    // reach onClick once.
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
    // target is cleared before the fields, so any second unbind call throws IllegalStateException.
    VolunteerActionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // All four view fields are nulled so the activity stops holding its views after unbind.
    target.mTitleText = null;
    target.ivKnowledge = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
