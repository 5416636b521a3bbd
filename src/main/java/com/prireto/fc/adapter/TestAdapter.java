/*
 * Shows exam questions one per page and picks the layout from the question type. Each bind first
 * drops the old listeners, restores the answer saved on the item, then attaches new listeners.
 * Every check change goes through answerChanged, which reports the page position and whether
 * anything is checked to the listener the screen set. Single choice is enforced in the shared
 * check-box listener by unchecking the other boxes.
 */
package com.prireto.fc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.ExamQuestionBean;

import java.util.List;

/**
 * One question per page. Single (1) and multiple (2) choice show check boxes A-D, true/false (3)
 * shows two radio buttons; the screens read the checked views back by id in getAnswer().
 */
public class TestAdapter extends BaseMultiItemQuickAdapter<ExamQuestionBean, BaseViewHolder> {

    /**
     * LETTERS and OPTION_IDS are parallel arrays: index 0 is "A" with exam_option_a, up to index 3
     * with "D", and convert walks both with one index.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D"};
    private static final int[] OPTION_IDS = {R.id.exam_option_a, R.id.exam_option_b, R.id.exam_option_c, R.id.exam_option_d};

    /**
     * Optional; while null, answer changes are not reported.
     */
    private OnAnswerChangeListener mOnAnswerChangeListener;

    public interface OnAnswerChangeListener {
        /**
         * hasAnswer is true when at least one option on that page is checked.
         */
        void OnAnswerChange(int position, boolean hasAnswer);
    }

    public TestAdapter(Context context, List<ExamQuestionBean> data) {
        super(data);
        this.mContext = context;
        // Types 1 and 2 share the check-box layout and differ only in convert's single-choice
        // handling; type 3 uses the radio-group layout.
        addItemType(1, R.layout.item_exam_question_choice);
        addItemType(2, R.layout.item_exam_question_choice);
        addItemType(3, R.layout.item_exam_question_judge);
    }

    public void setOnAnswerChangeListener(OnAnswerChangeListener listener) {
        mOnAnswerChangeListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ExamQuestionBean item) {
        // A recycled page shows the answer saved on the item when the user left it.
        String answer = item.getYourAnswer() == null ? "" : item.getYourAnswer();
        // Type 1 shows 单选题, type 2 shows 多选题, and any other value shows 判断题.
        helper.setText(R.id.tv_question_type, item.getType() == 1 ? "单选题" : item.getType() == 2 ? "多选题" : "判断题")
                .setText(R.id.tv_question_title, item.getContent());
        if (item.getType() == 3) {
            RadioGroup group = helper.getView(R.id.rg_judge);
            // The listener is removed before the saved state is restored, so check or clearCheck
            // does not report a change for a page that is only being bound.
            group.setOnCheckedChangeListener(null);
            // "Y" selects the first radio and "N" the second; an empty or other answer clears
            // both.
            if ("Y".equals(answer)) {
                group.check(R.id.exam_option_a);
            } else if ("N".equals(answer)) {
                group.check(R.id.exam_option_b);
            } else {
                group.clearCheck();
            }
            // After clearCheck, checkedId is View.NO_ID, so hasAnswer is false only when neither
            // radio is selected.
            group.setOnCheckedChangeListener((g, checkedId) -> answerChanged(helper, checkedId != View.NO_ID));
            return;
        }
        final boolean single = item.getType() == 1;
        String[] texts = {item.getAoption(), item.getBoption(), item.getCoption(), item.getDoption()};
        final CheckBox[] options = new CheckBox[OPTION_IDS.length];
        for (int i = 0; i < OPTION_IDS.length; i++) {
            options[i] = helper.getView(OPTION_IDS[i]);
            // This has the same reason as on the radio group: setChecked in the loop must not fire
            // the previous page's listener.
            options[i].setOnCheckedChangeListener(null);
            options[i].setText(LETTERS[i] + ". " + (texts[i] == null ? "" : texts[i]));
            // An option with no text is hidden, so a two-option question shows only A and B.
            options[i].setVisibility(TextUtils.isEmpty(texts[i]) ? View.GONE : View.VISIBLE);
            // contains matches each letter in the saved text, so "A,C" checks A and C and leaves B
            // and D clear.
            options[i].setChecked(answer.contains(LETTERS[i]));
        }
        CompoundButton.OnCheckedChangeListener listener = (button, isChecked) -> {
            boolean hasAnswer = false;
            for (CheckBox option : options) {
                // A single-choice question keeps only the box just checked.
                if (single && isChecked && option != button) option.setChecked(false);
                // Each setChecked(false) above runs this listener again for that box with
                // isChecked false, which only recounts. hasAnswer is read after any unchecking, so
                // it reflects the final state.
                hasAnswer |= option.isChecked();
            }
            answerChanged(helper, hasAnswer);
        };
        // The listener is attached only after the restore loop, and one instance is shared so it
        // can see all four boxes.
        for (CheckBox option : options) option.setOnCheckedChangeListener(listener);
    }

    private void answerChanged(BaseViewHolder helper, boolean hasAnswer) {
        if (mOnAnswerChangeListener != null) {
            // The position is read when the change happens, not at bind time, so it follows the
            // holder after rows move.
            mOnAnswerChangeListener.OnAnswerChange(helper.getAdapterPosition(), hasAnswer);
        }
    }
}
