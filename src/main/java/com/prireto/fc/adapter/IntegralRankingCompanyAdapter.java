/*
 * Holds one ranking entry per row of item_integral_ranking_company and fills in its rank, user
 * name and score. The adapter is built with null data, and rows appear once entries are handed to
 * the base adapter.
 */
package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.UserIntegralRankBean;

/**
 * Company and community ranking rows: rank, name and points.
 */
public class IntegralRankingCompanyAdapter extends BaseQuickAdapter<UserIntegralRankBean, BaseViewHolder> {

    public IntegralRankingCompanyAdapter(Context mContext) {
        super(R.layout.item_integral_ranking_company, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIntegralRankBean item) {
        // The "" prefix turns the int rank into a CharSequence, so setText shows it as text and
        // does not look it up as a string resource id; rank 3 shows "3", and a score of 120 shows
        // "120积分".
        helper.setText(R.id.tv_rank_num, "" + item.getRank())
                .setText(R.id.tv_rank_name, item.getUserName())
                .setText(R.id.tv_rank_score, item.getScore() + "积分");
    }
}
