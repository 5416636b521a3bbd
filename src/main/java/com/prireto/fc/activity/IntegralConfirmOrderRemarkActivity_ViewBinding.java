/*
 * Binds the remark editor's title, right-hand action and text field to
 * IntegralConfirmOrderRemarkActivity and sends clicks on the action and back button to its
 * onClick; unbind clears the fields and detaches both listeners, once only.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class IntegralConfirmOrderRemarkActivity_ViewBinding implements Unbinder {
  private IntegralConfirmOrderRemarkActivity target;

  private View view7f080268;

  private View view7f0800a9;

  @UiThread
  public IntegralConfirmOrderRemarkActivity_ViewBinding(
      IntegralConfirmOrderRemarkActivity target) {
    // The decor view is the search root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralConfirmOrderRemarkActivity_ViewBinding(
      final IntegralConfirmOrderRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // The right-hand title action is kept both as a field and in view7f080268 so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view7f080268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field has no click binding here, only the field assignment typed as EditText.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f0800a9 = view;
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
    IntegralConfirmOrderRemarkActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;
    target.tvTitleRight = null;
    target.etRemark = null;

    view7f080268.setOnClickListener(null);
    view7f080268 = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
  }
}
