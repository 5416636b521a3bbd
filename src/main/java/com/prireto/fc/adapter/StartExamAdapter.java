package com.prireto.fc.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.ExamPaperData;

/**
 * Exam paper cells: the title, a start button and, once the paper has been sat (testId set), a
 * button for its wrong answers.
 */
public class StartExamAdapter extends BaseQuickAdapter<ExamPaperData, BaseViewHolder> {

    /**
     * Null data starts the list empty. The context is kept in the base adapter's mContext field.
     */
    public StartExamAdapter(Context mContext) {
        super(R.layout.item_start_exam, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperData item) {
        // Both buttons report through the item-child click listener.
        helper.addOnClickListener(R.id.tv_start_exam)
                .addOnClickListener(R.id.tv_check_mistake_question)
                .setText(R.id.tv_exam_paper_title, item.getTitle())
                .setVisible(R.id.tv_check_mistake_question, !TextUtils.isEmpty(item.getTestId()));
    }
}
