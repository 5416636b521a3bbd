package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.IntegralOrderData;
import com.prireto.fc.utils.GlideUtils;

/**
 * Order rows: goods picture, name, quantity, points paid and the order state.
 */
public class IntegralOrderAdapter extends BaseQuickAdapter<IntegralOrderData, BaseViewHolder> {

    public IntegralOrderAdapter(Context mContext) {
        // Starts empty. mContext is set for the image loader in convert.
        super(R.layout.item_integral_order, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralOrderData item) {
        // Same codes as the order detail: 0 awaiting shipment, 1 awaiting receipt, others completed.
        helper.setText(R.id.tv_order_name, item.getName())
                .setText(R.id.tv_order_num, "x" + item.getAmount())
                .setText(R.id.tv_order_cost, item.getCost() + "积分")
                .setText(R.id.tv_order_status, item.getStatus() == 0 ? "待发货" : item.getStatus() == 1 ? "待收货" : "已完成");
        // Called for every bound row, so a recycled row never keeps the previous order's picture
        // request.
        GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_order_icon), item.getImg());
    }
}
