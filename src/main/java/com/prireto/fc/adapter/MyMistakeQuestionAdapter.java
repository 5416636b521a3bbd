/*
 * Binds wrong-answer rows: the question text and a submit-time line prefixed with 交卷时间.
 */
package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.ExamQuestionBean;
import com.prireto.fc.utils.RxTimeTool;

public class MyMistakeQuestionAdapter  extends BaseQuickAdapter<ExamQuestionBean,BaseViewHolder>{


    public MyMistakeQuestionAdapter(Context mContext) {
        super(R.layout.item_my_mistake_question, null);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean item) {
       // Calls the RxTimeTool overload that takes no format, so the pattern is that tool's
       // default. createTime must be a numeric millisecond string, or parsing throws.
       helper.setText(R.id.tv_mistake_title,item.getContent())
               .setText(R.id.tv_mistake_hand_time,"交卷时间："+RxTimeTool.milliseconds2String(Long.parseLong(item.getCreateTime())));

    }
}
