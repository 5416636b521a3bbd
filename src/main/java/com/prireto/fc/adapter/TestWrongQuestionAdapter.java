package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.ExamQuestionBean;

/**
 * Questions answered wrongly last time, with the user's answer and the right one; a tap opens the
 * analysis.
 */
public class TestWrongQuestionAdapter extends BaseQuickAdapter<ExamQuestionBean, BaseViewHolder> {

    /**
     * Null data starts the list empty. The context is kept in the base adapter's mContext field.
     */
    public TestWrongQuestionAdapter(Context mContext) {
        super(R.layout.item_test_wrong_question, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean item) {
        // The user's answer and the right answer go through the same formatting, so they read
        // alike.
        helper.setText(R.id.tv_wrong_question_title, item.getContent())
                .setText(R.id.tv_wrong_your_answer, "你的答案：" + answerText(item.getType(), item.getYourAnswer()))
                .setText(R.id.tv_wrong_right_answer, "正确答案：" + answerText(item.getType(), item.getAnswer()));
    }

    /**
     * "A,C" shows as "AC"; a true/false answer Y or N as 正确 or 错误, as on the analysis screen; none as nothing.
     */
    private String answerText(int type, String answer) {
        if (answer == null || answer.isEmpty()) return "";
        // Any non-empty value other than "Y", including "N", shows as 错误.
        if (type == 3) return "Y".equals(answer) ? "正确" : "错误";
        // For example, "A,B,D" shows as "ABD".
        return answer.replace(",", "");
    }
}
