/*
 * Wires the back view and the two choice views of RelationPhoneActivity to its onClick handler
 * through debouncing listeners. No fields are bound, so each view is kept here only so unbind can
 * detach its listener. unbind can run once; a second call throws.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class RelationPhoneActivity_ViewBinding implements Unbinder {
  private RelationPhoneActivity target;

  private View view2131231043;

  private View view2131231347;

  private View view2131231349;

  @UiThread
  public RelationPhoneActivity_ViewBinding(RelationPhoneActivity target) {
    // The decor view is the search root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationPhoneActivity_ViewBinding(final RelationPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_have, "method 'onClick'");
    view2131231347 = view;
    // Debouncing drops a repeat tap that arrives before the listener re-enables itself, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_new, "method 'onClick'");
    view2131231349 = view;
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
    // target has no bound fields to null here, so it is cleared directly; the null check makes a
    // second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the anonymous class's captured reference to the activity.
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131231349.setOnClickListener(null);
    view2131231349 = null;
  }
}
