/*
 * Connects IntegralConfirmOrderActivity's annotated fields to views from its layout and routes
 * clicks on five views to its onClick. The views that get listeners are also kept in fields here
 * so unbind can detach them. The constructor needs the activity's content view to be set, since
 * every lookup is required. unbind reverses the work once, clearing each field on the activity and
 * each listener.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

/**
 * Holds the activity only between construction and unbind; a null target marks a finished unbind.
 */
public class IntegralConfirmOrderActivity_ViewBinding implements Unbinder {
  private IntegralConfirmOrderActivity target;

  private View view7f0800a9;

  private View view7f08026b;

  private View view7f080244;

  private View view7f080229;

  private View view7f0800ea;

  @UiThread
  public IntegralConfirmOrderActivity_ViewBinding(IntegralConfirmOrderActivity target) {
    // Uses the window's decor view as root so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralConfirmOrderActivity_ViewBinding(final IntegralConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field description when the id is absent or the view
    // has another type, so layout and field declarations must stay in step.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // Views that are both fields and click targets are found once, cast for the field, and kept in
    // a view field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_to_select_addr, "field 'tvToSelectAddr' and method 'onClick'");
    target.tvToSelectAddr = Utils.castView(view, R.id.tv_to_select_addr, "field 'tvToSelectAddr'", TextView.class);
    view7f08026b = view;
    // Every listener forwards to the same target.onClick, which switches on the view id; the
    // debouncing base class filters clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_select_addr, "field 'rlToSelectAddr' and method 'onClick'");
    target.rlToSelectAddr = Utils.castView(view, R.id.rl_to_select_addr, "field 'rlToSelectAddr'", RelativeLayout.class);
    view7f080244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_order_price, "field 'tvTotalOrderPrice'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_summit_order, "field 'tvSummitOrder' and method 'onClick'");
    target.tvSummitOrder = Utils.castView(view, R.id.tv_summit_order, "field 'tvSummitOrder'", TextView.class);
    view7f0800ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'onClick'");
    // The remark view is cast to TextView, matching the field type declared in the activity.
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", TextView.class);
    view7f080229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for its click and has no field on the activity.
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
    IntegralConfirmOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;
    target.tvToSelectAddr = null;
    target.rlToSelectAddr = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvAddress = null;
    target.ivGoodsIcon = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvGoodsPrice = null;
    target.tvTotalAmount = null;
    target.tvTotalOrderPrice = null;
    target.tvIntegral = null;
    target.tvSummitOrder = null;
    target.etRemark = null;

    // Removing each listener drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view7f08026b.setOnClickListener(null);
    view7f08026b = null;
    view7f080244.setOnClickListener(null);
    view7f080244 = null;
    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
    view7f080229.setOnClickListener(null);
    view7f080229 = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
  }
}
