/*
 * Runs a timed quiz for one article. The article_id extra drives a request for an intro (total
 * score, time limit, points) and a list of questions, shown one per page in a horizontal list. The
 * previous and next buttons move through that list. Each move first reads the visible page's
 * checked options through getAnswer, which stores them in mAnswerList and on the question's
 * yourAnswer, then updateBottomBtnState resets the buttons for currentPosition. A CountDownTask
 * ticks every second and submits when time runs out. handExam scores the answers locally, sends
 * them with the elapsed seconds, and on success opens ExamResultActivity, with isHandingExam
 * blocking a second submission until a failure clears it.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.adapter.TestAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ArticleTestQuestionBean;
import com.prireto.fc.bean.ArtileQuestionBean;
import com.prireto.fc.bean.ArtileTestResultBean;
import com.prireto.fc.bean.ExamQuestionBean;
import com.prireto.fc.bean.ExamResultBean;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.layoutmanager.NoHorizontallyScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_next)
    TextView mNext;
    @BindView(R.id.tv_pre)
    TextView mPre;
    @BindView(R.id.tv_hand_exam)
    TextView mHandExam;
    @BindView(R.id.tv_exam_curr_num)
    TextView mCurrNum;
    @BindView(R.id.tv_test_total_score)
    TextView mTotalScore;
    @BindView(R.id.tv_test_total_time)
    TextView mTotalTime;
    @BindView(R.id.tv_test_residue_time)
    TextView mResidueTimeText;
    @BindView(R.id.tv_test_integral)
    TextView mIntegral;
    @BindView(R.id.view_divider)
    View mDivider;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private TestAdapter mAdapter;
    private String mArticleId;
    /**
     * The intro, kept for the per-type scores and the time limit; set only when a reply carries
     * one.
     */
    private ArtileQuestionBean mArtileQuestionBean;
    private CountDownTask mCountDownTask;
    /**
     * Seconds left, counted down by CountDownTask; a 10-minute limit starts it at 600.
     */
    private int mResidueTime;
    /**
     * Wall-clock start of the quiz, used to work out the seconds spent on submission.
     */
    private long mStartExamMillis;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView() {
        mTitleText.setText("小试牛刀");
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // Without extras mArticleId stays null and is sent as is.
            mArticleId = extras.getString("article_id");
        }
        // Submit starts disabled until updateBottomBtnState or the answer listener enables it, and
        // previous starts hidden, as on the first question.
        mHandExam.setClickable(false);
        mPre.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only until the questions arrive: coming back keeps the answers and the time running.
        if (mAdapter.getData().isEmpty()) getArtileQuestion();
    }

    private void getArtileQuestion() {
        Map<String, String> map = new HashMap<String, String>();
        // The article id is the only request parameter.
        map.put("articleId", mArticleId);
        DataManager.getInstance().getArtileQuestion(new DefaultSingleObserver<ArticleTestQuestionBean>() {
            @Override
            public void onSuccess(ArticleTestQuestionBean result) {
                super.onSuccess(result);
                setData(result);
            }

            @Override
            public void onError(Throwable e) {
                // Only the base handling runs; the list stays empty, so the next onResume requests
                // again.
                super.onError(e);
            }
        }, map);
    }

    private void setData(ArticleTestQuestionBean articleTestQuestionBean) {

        if (null == articleTestQuestionBean) {
            // A null reply leaves the list empty, so a later onResume retries.
            return;
        }
        // The intro goes first so mArtileQuestionBean and the timer exist before questions are
        // shown and can be scored.
        setTestIntroData(articleTestQuestionBean.getArtileQuestionRsp());
        setQuestionData(articleTestQuestionBean.getArtileQuestionList());
    }

    private void setQuestionData(List<ExamQuestionBean> questionData) {
        mAdapter.setNewData(questionData);
        // With currentPosition 0 and 5 questions this reads "1/5".
        mCurrNum.setText((currentPosition + 1) + "/" + questionData.size());
        updateBottomBtnState();
    }

    private void setTestIntroData(ArtileQuestionBean artileQuestionRsp) {
        if (null == artileQuestionRsp) {
            return;
        }
        mArtileQuestionBean = artileQuestionRsp;
        mTotalScore.setText("总分：" + artileQuestionRsp.getTotalScore() + "分");
        mTotalTime.setText("限时：" + artileQuestionRsp.getLimitTime() + "分钟");
        mIntegral.setText("积分：" + artileQuestionRsp.getTotalIntegral() + "积分");
        // The limit is in minutes and the countdown in seconds: 10 becomes 600.
        mResidueTime = artileQuestionRsp.getLimitTime() * 60;
        mResidueTimeText.setText("还剩：" + UIUtils.getTime(mResidueTime));
        mStartExamMillis = System.currentTimeMillis();
        // The questions load once, so a single countdown task keeps reposting itself.
        if (null == mCountDownTask) {
            mCountDownTask = new CountDownTask();
            mCountDownTask.start();
        }
        updateBottomBtnState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending post stops a tick from firing after the screen is gone.
        if (null != mCountDownTask) {
            mCountDownTask.stop();
        }
    }

    private void initRecyclerView() {
        // Pages are changed only through scrollToPosition in onClick.
        mLayoutManager = new NoHorizontallyScrollLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts empty, which onResume's isEmpty check relies on.
        mAdapter = new TestAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        // For the last question, the submit button follows whether it has an answer and the state
        // is recorded. For any other question, the button follows hasAnswer only once the last one
        // is answered. With 5 questions, answering index 4 enables submit, and clearing index 2
        // afterwards greys it again.
        mAdapter.setOnAnswerChangeListener(new TestAdapter.OnAnswerChangeListener() {
            @Override
            public void OnAnswerChange(int position, boolean hasAnswer) {
                LogUtil.e("tea", "position:" + position + "----hasAnswer:" + hasAnswer);
                if (position == mAdapter.getItemCount() - 1) {
                    isLastQuestionAnswer = hasAnswer;
                    mHandExam.setTextColor(hasAnswer ? UIUtils.getContext().getResources().getColor(R.color.my_color_1474EB) : UIUtils.getColor(R.color.my_color_999999));
                    mHandExam.setClickable(hasAnswer);
                } else if (isLastQuestionAnswer) {
                    mHandExam.setTextColor(hasAnswer ? UIUtils.getContext().getResources().getColor(R.color.my_color_1474EB) : UIUtils.getColor(R.color.my_color_999999));
                    mHandExam.setClickable(hasAnswer);
                }

            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_next, R.id.tv_pre, R.id.tv_hand_exam})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // The current choice is saved even if empty. No lower bound check is needed because
            // the button is hidden and unclickable on the first page.
            case R.id.tv_pre:
                getAnswer();
                mRecyclerView.scrollToPosition(--currentPosition);
                updateBottomBtnState();
                break;
            case R.id.tv_next:
                // Moving forward requires an answer, so pages are always reached in order with
                // each earlier one stored.
                String answer = getAnswer();
                if (TextUtils.isEmpty(answer)) {
                    ToastUtil.showToast("请选择答案");
                    return;
                }
                mRecyclerView.scrollToPosition(++currentPosition);
                updateBottomBtnState();
                break;
            case R.id.tv_hand_exam:
                // Submit acts only on the last page and, like next, refuses an empty answer.
                if (currentPosition == mAdapter.getItemCount() - 1) {
                    String ans = getAnswer();
                    if (TextUtils.isEmpty(ans)) {
                        ToastUtil.showToast("请选择答案");
                        return;
                    }
                    handExam();
                }
                break;
        }
    }

    private void handExam() {
        getAnswer();
        // Elapsed whole seconds: 95,400 ms gives 95.
        int userTime = (int) ((System.currentTimeMillis() - mStartExamMillis) / 1000);
        handExam(userTime);
    }

    /**
     * Also reached from CountDownTask with the full limit, which skips the button and answer
     * checks.
     */
    private void handExam(int userTime) {
        // Once handed in, a second tap or the countdown reaching zero sends nothing until the reply.
        if (isHandingExam) {
            return;
        }
        isHandingExam = true;
        // Reading the visible page again means a timeout still sends the current selection.
        getAnswer();
        ExamResultBean bean = new ExamResultBean();
        bean.setCostTime(userTime);
        // The adapter's own question list is sent, each item carrying its yourAnswer.
        bean.setAnswerReqs(mAdapter.getData());
        bean.setScore(getExamScore());
        DataManager.getInstance().commitArtileQuestion(new DefaultSingleObserver<ArtileTestResultBean>() {
            @Override
            public void onSuccess(ArtileTestResultBean result) {
                super.onSuccess(result);
                Bundle bundle = new Bundle();
                // The seconds used and the screen title travel to ExamResultActivity in the
                // bundle.
                result.setUseTime(userTime);
                bundle.putSerializable("exam_result", result);
                bundle.putString("exam_title", mTitleText.getText().toString());
                gotoActivity(ExamResultActivity.class, true, bundle);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing the flag lets the user or the timer try again.
                isHandingExam = false;
            }
        }, bean);
    }

    /**
     * Sums the score of each question whose answer equals yourAnswer exactly. Type 1 uses the
     * single-option score, type 2 the multi-option score, and any other type the judge score. For
     * example, 3 matching type 1 questions at 5 and 1 matching type 3 at 2 give 17. getAnswer
     * builds letters in A to D order, so "A,C" is compared as written.
     */
    private int getExamScore() {
        List<ExamQuestionBean> data = mAdapter.getData();
        int score = 0;
        for (int i = 0; i < data.size(); i++) {
            ExamQuestionBean examQuestionBean = data.get(i);
            if (examQuestionBean.getAnswer().equals(examQuestionBean.getYourAnswer())) {
                score = score + (examQuestionBean.getType() == 1 ? mArtileQuestionBean.getSingleOptionScore() : examQuestionBean.getType() == 2 ? mArtileQuestionBean.getMultiOptionScore() : mArtileQuestionBean.getJudgeScore());
            }
        }
        return score;
    }


    /**
     * Zero-based index of the visible question, moved only by onClick.
     */
    int currentPosition = 0;

    /**
     * Answers by question index; it grows one entry at a time as pages are read in order.
     */
    private ArrayList<String> mAnswerList = new ArrayList<>();

    /**
     * Whether the last question currently has an answer, as reported by the adapter.
     */
    private boolean isLastQuestionAnswer = false;

    /**
     * True from the start of a submission until it fails.
     */
    private boolean isHandingExam = false;

    /**
     * Reads the visible page's options into a string. Checkboxes give letters joined by commas,
     * and radio buttons in slots A and B give "Y" and "N". For example, checked A and C give
     * "A,C", and a checked first radio gives "Y". The result is stored both in mAnswerList and on
     * the adapter item, then returned.
     */
    private String getAnswer() {
        String answerStr = "";
        View childAt;
        // Only the current question is on screen, so the first child holds its options
        childAt = mRecyclerView.getChildAt(0);
        // No question is shown until the questions arrive, and nothing is stored then
        if (null == childAt) {
            return answerStr;
        }
        RecyclerView.ViewHolder mHolder = mRecyclerView.getChildViewHolder(childAt);

        if (mHolder != null && mHolder instanceof BaseViewHolder) {
            BaseViewHolder holder = (BaseViewHolder) mHolder;
            // Slot A is either a checkbox for "A" or a radio button for "Y", depending on the
            // question's layout.
            View optionA = holder.getView(R.id.exam_option_a);
            if (optionA instanceof CheckBox) {
                if (((CheckBox) optionA).isChecked()) {
                    answerStr += "" + "A";
                }
            } else if (optionA instanceof RadioButton) {
                if (((RadioButton) optionA).isChecked()) {
                    answerStr += "" + "Y";
                }
            }

            View optionB = holder.getView(R.id.exam_option_b);
            if (optionB instanceof CheckBox) {
                if (((CheckBox) optionB).isChecked()) {
                    // A comma is added only after an earlier letter: B alone gives "B", A with B
                    // gives "A,B".
                    if (TextUtils.isEmpty(answerStr)) {
                        answerStr += "B";
                    } else {
                        answerStr += ",B";
                    }
                }
            } else if (optionB instanceof RadioButton) {
                if (((RadioButton) optionB).isChecked()) {
                    answerStr += "" + "N";
                }
            }

            View optionC = holder.getView(R.id.exam_option_c);
            if (optionC instanceof CheckBox) {
                if (((CheckBox) optionC).isChecked()) {
                    if (TextUtils.isEmpty(answerStr)) {
                        answerStr += "C";
                    } else {
                        answerStr += ",C";
                    }
                }
            } else if (optionC instanceof RadioButton) {

            }

            View optionD = holder.getView(R.id.exam_option_d);
            if (optionD instanceof CheckBox) {
                if (((CheckBox) optionD).isChecked()) {
                    if (TextUtils.isEmpty(answerStr)) {
                        answerStr += "D";
                    } else {
                        answerStr += ",D";
                    }
                }
            } else if (optionD instanceof RadioButton) {

            }
        }
        // Adding at currentPosition only works while the size equals that index. Next and previous
        // both store the current page before moving, which keeps this true.
        if (mAnswerList.size() > currentPosition) {
            mAnswerList.set(currentPosition, answerStr);
        } else {
            mAnswerList.add(currentPosition, answerStr);
        }
        for (int i = 0; i < mAnswerList.size(); i++) {
            LogUtil.e("tea", (i + 1) + "题答案：" + mAnswerList.get(i));
        }
        // The item at currentPosition must exist, which the early return above ensures by
        // requiring a shown page.
        mAdapter.getItem(currentPosition).setYourAnswer(answerStr);
        return answerStr;
    }

    /**
     * Hides previous on the first page and next on the last. Submit is enabled on the last page
     * only if mAnswerList already holds its entry. With 5 questions, first reaching index 4 leaves
     * the size at 4, so submit stays grey until the answer listener enables it. Off the last page,
     * submit is always greyed.
     */
    private void updateBottomBtnState() {
        mCurrNum.setText((currentPosition + 1) + "/" + mAdapter.getItemCount());
        if (currentPosition == 0) {
            mPre.setClickable(false);
            mPre.setSelected(false);
            mPre.setVisibility(View.GONE);
        } else {
            mPre.setVisibility(View.VISIBLE);
            mPre.setClickable(true);
            mPre.setSelected(true);
        }
        if (currentPosition == mAdapter.getItemCount() - 1) {
            mNext.setSelected(false);
            mNext.setClickable(false);
            mNext.setVisibility(View.GONE);
            if (mAnswerList.size() == currentPosition + 1) {
                mHandExam.setTextColor(UIUtils.getContext().getResources().getColor(R.color.my_color_1474EB));
                mHandExam.setClickable(true);
            } else {
                mHandExam.setTextColor(UIUtils.getContext().getResources().getColor(R.color.my_color_999999));
                mHandExam.setClickable(false);
            }
        } else {
            mHandExam.setTextColor(UIUtils.getContext().getResources().getColor(R.color.my_color_999999));
            mHandExam.setClickable(false);
            mNext.setVisibility(View.VISIBLE);
            mNext.setSelected(true);
            mNext.setClickable(true);
        }
        // The divider shows only when both previous and next are visible.
        mDivider.setVisibility(currentPosition == 0 || currentPosition == mAdapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Posts itself through UIUtils one second at a time. Each run takes a second off, shows the
     * rest and posts again. At zero it stops reposting and submits.
     */
    class CountDownTask implements Runnable {
        public void start() {
            UIUtils.postDelayed(this, 1000);
        }

        public void stop() {
            UIUtils.removeTask(this);
        }

        @Override
        public void run() {
            if (mResidueTime > 0) {
                --mResidueTime;
                mResidueTimeText.setText("还剩：" + UIUtils.getTime(mResidueTime));
                start();
            } else {
                // A timeout reports the full limit as the time used: 10 minutes gives 600.
                handExam(mArtileQuestionBean.getLimitTime() * 60);
                ToastUtil.showToast("时间到了，马上交卷");
            }
        }
    }
}
