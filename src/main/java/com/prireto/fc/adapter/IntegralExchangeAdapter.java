/*
 * Fills each exchange-record row from an IntegralOrderData item using item_integral_exchange,
 * starting with no data.
 */
package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.IntegralOrderData;
import com.prireto.fc.utils.GlideUtils;

/**
 * Exchange-record rows: goods picture, name, quantity and the points paid.
 */
public class IntegralExchangeAdapter extends BaseQuickAdapter<IntegralOrderData, BaseViewHolder> {

    public IntegralExchangeAdapter(Context mContext) {
        super(R.layout.item_integral_exchange, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralOrderData item) {
        // Quantity gets an "x" prefix and cost a minus sign and the points unit, so amount 2 and
        // cost 100 show as "x2" and "-100积分".
        helper.setText(R.id.tv_exchange_name, item.getName())
                .setText(R.id.tv_exchange_num, "x" + item.getAmount())
                .setText(R.id.tv_exchange_cost, "-" + item.getCost() + "积分");
        GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_exchange_icon), item.getImg());
    }
}
