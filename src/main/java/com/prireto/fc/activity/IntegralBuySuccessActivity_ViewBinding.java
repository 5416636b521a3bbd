/*
 * Binds IntegralBuySuccessActivity's title and purchase-info text fields. It routes taps on three
 * views (the back arrow, the back-to-store button and the view-order button) to its single
 * onClick, which tells them apart by id. Each clickable view is kept in its own field only so that
 * unbind can remove its listener.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class IntegralBuySuccessActivity_ViewBinding implements Unbinder {
  private IntegralBuySuccessActivity target;

  private View ivTitleBackView;

  private View tvBackStoreView;

  private View tvLookOrderView;

  @UiThread
  public IntegralBuySuccessActivity_ViewBinding(IntegralBuySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralBuySuccessActivity_ViewBinding(final IntegralBuySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Both fields must exist with the given types, or the lookup fails and names the field in its
    // message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mBuyInfo = Utils.findRequiredViewAsType(source, R.id.tv_buy_info, "field 'mBuyInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for each click target; the field assigned right after it
    // is what keeps the reference.
    view = Utils.findRequiredView(source, R.id.tv_back_store, "method 'onClick'");
    tvBackStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_order, "method 'onClick'");
    tvLookOrderView = view;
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
    IntegralBuySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.mTitleText = null;
    target.mBuyInfo = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvBackStoreView.setOnClickListener(null);
    tvBackStoreView = null;
    tvLookOrderView.setOnClickListener(null);
    tvLookOrderView = null;
  }
}
