/*
 * Shows one already-answered exam question for review. initData reads an ExamQuestionBean from the
 * launching Intent's extras under EXAM_QUESTION and fills in the type label, question text and
 * analysis. setOptionData then fills the option rows, ticks the check boxes that match the stored
 * answer and prints the correct answer. The refresh layout only holds the content, with both pull
 * gestures switched off, and the back button closes the screen.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ExamQuestionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MistakeQuestionAnalysisActivity extends BaseActivity {

    /**
     * Extras key under which the caller must put the question as a Serializable; initData reads it
     * back with getSerializable.
     */
    public static final String EXAM_QUESTION = "exam_question";
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_question_type)
    TextView mQuestType;
    @BindView(R.id.tv_question_title)
    TextView mQuestTitle;
    @BindView(R.id.tv_right_answer)
    TextView mRightAnswer;
    @BindView(R.id.tv_question_analysis)
    TextView mQuestAnalusis;
    @BindView(R.id.tv_exam_option_a)
    TextView mOptionTextA;
    @BindView(R.id.tv_exam_option_b)
    TextView mOptionTextB;
    @BindView(R.id.tv_exam_option_c)
    TextView mOptionTextC;
    @BindView(R.id.tv_exam_option_d)
    TextView mOptionTextD;

    @BindView(R.id.exam_option_a)
    CheckBox mOptionA;
    @BindView(R.id.exam_option_b)
    CheckBox mOptionB;
    @BindView(R.id.exam_option_c)
    CheckBox mOptionC;
    @BindView(R.id.exam_option_d)
    CheckBox mOptionD;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_option_c)
    LinearLayout mOptionContainerC;
    @BindView(R.id.ll_option_d)
    LinearLayout mOptionContainerD;

    private ExamQuestionBean mExamQuestionBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mistake_question_analysis;
    }

    @Override
    public void initView() {
        mTitleText.setText("错题解析");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mExamQuestionBean = (ExamQuestionBean) bundle.getSerializable(EXAM_QUESTION);
        }

        // Type 1 is labelled single choice, 2 multiple choice, and any other value true/false,
        // while setOptionData uses the true/false layout only for type 3.
        mQuestType.setText(mExamQuestionBean.getType() == 1 ? "单选题" : mExamQuestionBean.getType() == 2 ? "多选题" : "判断题");
        mQuestTitle.setText(mExamQuestionBean.getContent());
        mQuestAnalusis.setText(mExamQuestionBean.getAnalysis());
        setOptionData();
    }

    private void setOptionData() {
        // True/false questions reuse rows A and B as "correct" and "wrong", hide rows C and D, and
        // blank the check box letters so only those words show.
        if (mExamQuestionBean.getType() == 3) {
            mOptionContainerC.setVisibility(View.GONE);
            mOptionContainerD.setVisibility(View.GONE);
            mOptionA.setText("");
            mOptionB.setText("");
            mOptionTextA.setText("正确");
            mOptionTextB.setText("错误");
            // Here answers are coded as "Y" for correct and "N" for wrong. The correct-answer line
            // shows "correct" only when the answer equals "Y" exactly, and anything else shows
            // "wrong".
            mOptionA.setChecked(mExamQuestionBean.getYourAnswer().contains("Y"));
            mOptionB.setChecked(mExamQuestionBean.getYourAnswer().contains("N"));
            mRightAnswer.setText("正确答案：" + ("Y".equals(mExamQuestionBean.getAnswer()) ? "正确" : "错误"));
        } else {
            mOptionTextA.setText(mExamQuestionBean.getAoption());
            mOptionTextB.setText(mExamQuestionBean.getBoption());
            mOptionTextC.setText(mExamQuestionBean.getCoption());
            mOptionTextD.setText(mExamQuestionBean.getDoption());

            // Each box is ticked if its letter appears anywhere in the stored answer, so "A,C"
            // ticks A and C and leaves B and D clear.
            mOptionA.setChecked(mExamQuestionBean.getYourAnswer().contains("A"));
            mOptionB.setChecked(mExamQuestionBean.getYourAnswer().contains("B"));
            mOptionC.setChecked(mExamQuestionBean.getYourAnswer().contains("C"));
            mOptionD.setChecked(mExamQuestionBean.getYourAnswer().contains("D"));
            // Commas are stripped for display, so an answer of "A,C" shows as "AC".
            mRightAnswer.setText("正确答案：" + mExamQuestionBean.getAnswer().replace(",", ""));
        }
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
