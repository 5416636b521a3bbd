/*
 * Connects VolunteerApplyResultActivity's annotated view fields and its onClick handler to the
 * views under a root. The one-argument constructor uses the window's decor view as that root. The
 * constructor finds and casts each required view. For the title-bar button and the back arrow it
 * also sets a listener that forwards to target.onClick and keeps those views for later cleanup.
 * unbind then nulls the fields, detaches both listeners, and refuses a second call.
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

public class VolunteerApplyResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private VolunteerApplyResultActivity target;

  /**
   * These two fields keep the clickable views whose listeners unbind must remove.
   */
  private View view2131231043;

  private View view2131231576;

  @UiThread
  public VolunteerApplyResultActivity_ViewBinding(VolunteerApplyResultActivity target) {
    // The layout must already be in the window for the required lookups to find these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerApplyResultActivity_ViewBinding(final VolunteerApplyResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // The title-bar button is both a field and a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTitleRight' and method 'onClick'");
    target.mTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTitleRight'", TextView.class);
    view2131231576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.tv_user_real_name, "field 'mRealName'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'mMobile'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231043 = view;
    // Uses the same debounced forwarding as the title-bar button, so both end in onClick, which
    // finishes the activity.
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
    VolunteerApplyResultActivity target = this.target;
    // A repeated unbind throws an IllegalStateException instead of acting twice on views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTitleRight = null;
    target.mRealName = null;
    target.mMobile = null;
    target.mCode = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    view2131231576.setOnClickListener(null);
    view2131231576 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
