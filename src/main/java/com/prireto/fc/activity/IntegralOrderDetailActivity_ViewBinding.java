/*
 * Binds the nineteen view fields of IntegralOrderDetailActivity to views found under a source
 * view, and forwards clicks on the back arrow and the tv_button_2 button to the activity's
 * onClick. The button is both a field and a click target, so one lookup feeds both. The two
 * clicked views are held in view7f080143 and view7f080279 until unbind detaches their listeners,
 * nulls every field and clears target. A second unbind throws.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class IntegralOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to reject a second call.
     */
    private IntegralOrderDetailActivity target;

    private View view7f080143;
    private View view7f080279;

    @UiThread
    public IntegralOrderDetailActivity_ViewBinding(IntegralOrderDetailActivity target) {
        // Uses the activity window's decor view as the search root for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralOrderDetailActivity_ViewBinding(final IntegralOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        // Each lookup throws if the id is not found under source or the view is not of the given
        // class, and the quoted description names the field in that error.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderStatusDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_status_detail, "field 'tvOrderStatusDetail'", TextView.class);
        target.ivOrderStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_status_icon, "field 'ivOrderStatusIcon'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        // The description names both the field and the method because this single view serves
        // both. castView then checks that it is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.tv_button_2, "field 'tvButton2' and method 'onClick'");
        target.tvButton2 = Utils.castView(view, R.id.tv_button_2, "field 'tvButton2'", TextView.class);
        view7f080279 = view;
        // The listener captures target, so the activity stays reachable through this view until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tvCreatedTime'", TextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        target.tvShippingNo = Utils.findRequiredViewAsType(source, R.id.tv_shipping_no, "field 'tvShippingNo'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvTotalOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_order_price, "field 'tvTotalOrderPrice'", TextView.class);
        // The back arrow has only a click binding and no field, so the view is kept only in
        // view7f080143.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view7f080143 = view;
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
        IntegralOrderDetailActivity target = this.target;
        // Throwing before any field is touched means a repeated unbind leaves state unchanged.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleText = null;
        target.tvOrderStatus = null;
        target.tvOrderStatusDetail = null;
        target.ivOrderStatusIcon = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvAddress = null;
        target.ivGoodsIcon = null;
        target.tvGoodsName = null;
        target.tvGoodsNum = null;
        target.tvGoodsPrice = null;
        target.llButton = null;
        target.tvButton2 = null;
        target.tvOrderNo = null;
        target.tvCreatedTime = null;
        target.tvSendTime = null;
        target.tvShippingNo = null;
        target.tvTotalAmount = null;
        target.tvTotalOrderPrice = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold target.
        view7f080279.setOnClickListener(null);
        view7f080279 = null;
        view7f080143.setOnClickListener(null);
        view7f080143 = null;
    }
}
