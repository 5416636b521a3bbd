/*
 * Binds exam-history rows: the title, the exam date from a millisecond string as yyyy-MM-dd, the
 * time spent formatted by UIUtils.getPaddedMinutesSeconds, and the score followed by 分.
 */
package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.HistoryResultData;
import com.prireto.fc.utils.RxTimeTool;
import com.prireto.fc.utils.UIUtils;

import java.text.SimpleDateFormat;

public class MyHistoryExamResultAdapter extends BaseQuickAdapter<HistoryResultData,BaseViewHolder>{

    public MyHistoryExamResultAdapter(Context mContext) {
        super(R.layout.item_best_result,null) ;
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryResultData item) {
        // Long.parseLong throws NumberFormatException if createTime is null or not numeric.
        // Concatenation turns the score into text, so 95 shows as 95分.
        helper.setText(R.id.tv_history_exam_title,item.getTitle())//标题
                .setText(R.id.tv_history_exam_data,RxTimeTool.milliseconds2String(Long.parseLong(item.getCreateTime()),new SimpleDateFormat("yyyy-MM-dd")))    //考试日期
                .setText(R.id.tv_history_exam_time,UIUtils.getPaddedMinutesSeconds(item.getCostTime()))//考试用时
                .setText(R.id.tv_history_exam_score,item.getScore()+"分");//分数

    }
}
