/*
 * Holds one ranking entry per row of item_integral_ranking_person with rank, name and score. Each
 * row also loads the user's avatar through the shared GlideUtils instance, using the context kept
 * by the constructor.
 */
package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.UserIntegralRankBean;
import com.prireto.fc.utils.GlideUtils;

/**
 * Personal ranking rows: rank, avatar, name and points.
 */
public class IntegralRankingPersonAdapter extends BaseQuickAdapter<UserIntegralRankBean, BaseViewHolder> {

    public IntegralRankingPersonAdapter(Context mContext) {
        super(R.layout.item_integral_ranking_person, null);
        // convert reads mContext for the avatar load, so this assignment must run before any row
        // binds.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIntegralRankBean item) {
        helper.setText(R.id.tv_rank_num, "" + item.getRank())
                .setText(R.id.tv_rank_name, item.getUserName())
                .setText(R.id.tv_rank_score, item.getScore() + "积分");
        // The image view is looked up again on every bind, so a recycled row gets the avatar of
        // the item now bound.
        GlideUtils.getInstances().loadUserAvatar(mContext, helper.getView(R.id.iv_rank_avatar), item.getUserHeader());
    }
}
