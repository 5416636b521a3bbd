package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;

/**
 * Ranking rows after an exam: the place in the list and the row's text.
 */
public class ExamResultRankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExamResultRankAdapter(Context mContext) {
        // Starts with no rows. They arrive later through the adapter's data setters.
        super(R.layout.item_exam_result_rank, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The rank is the row position plus one, so list order is the ranking and the first row
        // shows 1.
        helper.setText(R.id.tv_rank_num, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_rank_name, item);
    }
}
