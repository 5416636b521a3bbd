/*
 * Fills points-mall cells from IntegralGoodsData items using item_integral_goods, starting with no
 * data until a list is set.
 */
package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.IntegralGoodsData;
import com.prireto.fc.utils.GlideUtils;

/**
 * Points-mall cells: goods picture, name and the points needed.
 */
public class IntegralGoodsAdapter extends BaseQuickAdapter<IntegralGoodsData, BaseViewHolder> {

    public IntegralGoodsAdapter(Context mContext) {
        super(R.layout.item_integral_goods, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsData item) {
        // The price gets the points unit appended, so a price of 500 reads "500积分".
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_price, item.getPrice() + "积分");
        // The image is loaded through the shared GlideUtils instance with the adapter's context.
        GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_goods_icon), item.getImg());
    }
}
