/*
 * Runs a timed knowledge contest paper, one question per horizontal page. onResume loads the paper
 * once. setTestIntroData shows the header, sets the remaining seconds and starts a one-second
 * countdown. getAnswer reads the checked options of the page on screen into an answer string, and
 * stores it both in mAnswerList and on the question bean. updateBottomBtnState then sets the
 * previous, next and submit buttons from currentPosition. Submitting by hand on the last page or
 * by timeout builds an ExamResultBean from the adapter's questions, scores it locally and opens
 * ExamResultActivity on success. isHandingExam keeps a second submit from starting while one is in
 * flight.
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
import java.util.List;

/**
 * 知识竞赛答题界面
 */
public class KnowledgeContestingActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_exam_title)
    TextView mExamTitle;
    @BindView(R.id.tv_exam_total_score)
    TextView mTotalScore;
    @BindView(R.id.tv_exam_total_time)
    TextView mTotalTime;
    @BindView(R.id.tv_exam_residue_time)
    TextView mResidueTimeText;
    @BindView(R.id.tv_pre)
    TextView mPre;
    @BindView(R.id.tv_next)
    TextView mNext;
    @BindView(R.id.tv_hand_exam)
    TextView mHandExam;
    @BindView(R.id.tv_exam_curr_num)
    TextView mCurrNum;
    @BindView(R.id.view_divider)
    View mDivider;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private TestAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private String mExamId;
    private ArtileQuestionBean mArtileQuestionBean;
    /**
     * Re-posts itself every second while time remains; created once in setTestIntroData and
     * stopped in onDestroy.
     */
    private CountDownTask mCountDownTask; // 倒计时
    /**
     * Seconds left, counted down by CountDownTask.
     */
    private int mResidueTime; // 剩余时间
    /**
     * Set when the paper arrives; a manual submit measures the time used from this point.
     */
    private long mStartExamMillis; // 开考时间戳
    /**
     * Index of the question on screen, shared by mAnswerList, the adapter item that getAnswer
     * writes to, and the button states.
     */
    int currentPosition = 0;
    /**
     * Answer strings recorded per question index; on the last page, updateBottomBtnState enables
     * submit when its size equals currentPosition + 1.
     */
    private ArrayList<String> mAnswerList = new ArrayList<>();
    /**
     * Set only from the adapter's answer-change callback for the last item; it lets changes on
     * earlier pages also toggle submit.
     */
    private boolean isLastQuestionAnswer = false; // 最后一题是否已选择答案
    private boolean isHandingExam = false; // 交卷请求未返回，不再重复交卷

    @Override
    public void initView() {
        mTitleText.setText("知识竞赛");
        Bundle bundle = getIntent().getExtras();
        // Without extras, mExamId stays null and is passed to the paper request as is.
        if (bundle != null)
            mExamId = bundle.getString("exam_id");
        // Submit starts disabled and is enabled only on the last question once it has an answer.
        mHandExam.setClickable(false);
        mPre.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only until the questions arrive: coming back keeps the answers and the time running.
        if (mAdapter.getData().isEmpty()) getExamPaper();
    }

    /**
     * 获取考试试卷
     */
    private void getExamPaper() {
        DataManager.getInstance().getKnowledgeContestPaper(new DefaultSingleObserver<ArticleTestQuestionBean>() {
            @Override
            public void onSuccess(ArticleTestQuestionBean bean) {
                super.onSuccess(bean);
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, mExamId);
    }

    private void setData(ArticleTestQuestionBean bean) {
        if (bean == null)
            return;
        setTestIntroData(bean.getArtileQuestionRsp());
        setQuestionData(bean.getArtileQuestionList());
    }

    private void setQuestionData(List<ExamQuestionBean> list) {
        mAdapter.setNewData(list);
        // currentPosition is still 0 here, so the counter starts at 1/N.
        mCurrNum.setText((currentPosition + 1) + "/" + list.size());
        updateBottomBtnState();
    }

    /**
     * 设置试卷信息
     */
    private void setTestIntroData(ArtileQuestionBean bean) {
        if (bean == null)
            return;
        mArtileQuestionBean = bean;
        if (!TextUtils.isEmpty(bean.getName())) {
            mExamTitle.setText(bean.getName());
        }
        mTotalScore.setText("总分：" + bean.getTotalScore() + "分");
        mTotalTime.setText("限时：" + bean.getLimitTime() + "分钟");
        // Example: a 30-minute limit gives 1800 seconds of countdown.
        mResidueTime = bean.getLimitTime() * 60;
        mStartExamMillis = System.currentTimeMillis();
        // Only one countdown is ever started, so a second setTestIntroData call cannot double the
        // tick rate.
        if (mCountDownTask == null) {
            mCountDownTask = new CountDownTask();
            mCountDownTask.start();
        }
        updateBottomBtnState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending post stops the timer from ticking or submitting once the screen is
        // gone.
        if (mCountDownTask != null) {
            mCountDownTask.stop();
        }
    }

    @Override
    public void initListener() {

    }

    private void initRecyclerView() {
        // Pages are laid out horizontally and changed only through scrollToPosition in onClick.
        mLayoutManager = new NoHorizontallyScrollLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new TestAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnAnswerChangeListener(new TestAdapter.OnAnswerChangeListener() {
            @Override
            public void OnAnswerChange(int position, boolean hasAnswer) {
                LogUtil.e("tea", "position:" + position + "----hasAnswer:" + hasAnswer);
                // On the last question, the answer state directly enables or disables submit and
                // is remembered in isLastQuestionAnswer.
                if (position == mAdapter.getItemCount() - 1) { // 最后一页
                    isLastQuestionAnswer = hasAnswer;
                    mHandExam.setTextColor(hasAnswer ? UIUtils.getContext().getResources().getColor(R.color.my_color_1474EB) : UIUtils.getColor(R.color.my_color_999999));
                    mHandExam.setClickable(hasAnswer);
                } else {//不是最后一页
                    // On earlier pages, submit follows the change only once the last question has
                    // been answered.
                    if (isLastQuestionAnswer) {
                        mHandExam.setTextColor(hasAnswer ? UIUtils.getContext().getResources().getColor(R.color.my_color_1474EB) : UIUtils.getColor(R.color.my_color_999999));
                        mHandExam.setClickable(hasAnswer);
                    }
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_next, R.id.tv_pre, R.id.tv_hand_exam})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

            case R.id.tv_pre:
                // Going back records the current answer first, even an empty one, so no check is
                // made.
                getAnswer();
                mRecyclerView.scrollToPosition(--currentPosition);
                updateBottomBtnState();
                break;
            case R.id.tv_next:
                // getAnswer both records the answer and returns it; an empty answer blocks moving
                // forward.
                if (TextUtils.isEmpty(getAnswer())) {
                    ToastUtil.showToast("请选择答案");
                    return;
                }
                mRecyclerView.scrollToPosition(++currentPosition);
                updateBottomBtnState();
                break;
            case R.id.tv_hand_exam:
                // Submit acts only on the last question, and only when it has an answer.
                if (currentPosition == mAdapter.getItemCount() - 1) {
                    if (TextUtils.isEmpty(getAnswer())) {
                        ToastUtil.showToast("请选择答案");
                        return;
                    }
                    handExam();
                }
                break;

        }
    }

    /**
     * 选择做完试卷，点击交卷执行
     */
    private void handExam() {
        getAnswer();
        // Elapsed whole seconds, e.g. 95,400 ms after the paper loaded gives 95.
        handExam((int) ((System.currentTimeMillis() - mStartExamMillis) / 1000));
    }


    private void handExam(final int userTime) {
        // While a submit request is in flight, further calls, such as a tap or the timer, are
        // ignored.
        if (isHandingExam)
            return;
        isHandingExam = true;
        // Records the answer on screen, so a timeout submit also includes the current page.
        getAnswer();
        final ExamResultBean examResultBean = new ExamResultBean();
        examResultBean.setCostTime(userTime);
        // The question beans themselves are sent, each carrying the yourAnswer that getAnswer set.
        examResultBean.setAnswerReqs(mAdapter.getData());
        examResultBean.setScore(getExamScore());
        DataManager.getInstance().commitKnowledgeContest(new DefaultSingleObserver<ArtileTestResultBean>() {
            @Override
            public void onSuccess(ArtileTestResultBean resultBean) {
                super.onSuccess(resultBean);
                Bundle bundle = new Bundle();
                // The returned bean's time, score, wrong count and creation time are overwritten
                // with locally computed values before being passed on.
                resultBean.setUseTime(userTime);
                resultBean.setScore(getExamScore());
                resultBean.setWrongCount(getWrongNum());
                resultBean.setCreateTime(System.currentTimeMillis());
                bundle.putSerializable("exam_result", resultBean);
                bundle.putString("exam_title", mTitleText.getText().toString());
                gotoActivity(ExamResultActivity.class, true, bundle);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing the flag after a failure lets the user submit again.
                isHandingExam = false;
            }
        }, examResultBean);
    }

    /**
     * 获取错题数
     */
    private int getWrongNum() {
        int num = 0;
        List<ExamQuestionBean> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            ExamQuestionBean examQuestionBean = list.get(i);
            // Exact string comparison, so a multiple-choice question counts as right only when
            // every letter matches in the same order; e.g. "A,C" matches "A,C", but "A" does not.
            if (!examQuestionBean.getAnswer().equals(examQuestionBean.getYourAnswer())) {
                num++;
            }

        }
        return num;
    }

    /**
     * 获取考试的总分
     */
    private int getExamScore() {
        int score = 0;
        List<ExamQuestionBean> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            ExamQuestionBean examQuestionBean = list.get(i);
            if (examQuestionBean.getAnswer().equals(examQuestionBean.getYourAnswer())) {
                // Type 1 earns the single-choice score, type 2 the multiple-choice score, and any
                // other type the judge score. E.g. two correct type-1 questions and one correct
                // type-3 give 2 × single + judge.
                score += examQuestionBean.getType() == 1 ? mArtileQuestionBean.getSingleOptionScore() : (examQuestionBean.getType() == 2 ? mArtileQuestionBean.getMultiOptionScore() : mArtileQuestionBean.getJudgeScore());
            }
        }
        return score;
    }

    /**
     * 每点击下一页和上一页会获取当前的选择的答案
     */
    private String getAnswer() {
        View rowView;
        // Only the first attached child is read; since one question fills the page, this is taken
        // as the one on screen.
        rowView = mRecyclerView.getChildAt(0);
        if (rowView == null) // 试卷还未加载
            return "";
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(rowView);
        String answer = "";
        // If no view holder matches, answer stays "" and is still recorded for this position.
        if (holder != null && holder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            View optionA = baseViewHolder.getView(R.id.exam_option_a);
            if (optionA instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) optionA;
                if (checkBox.isChecked()) {
                    answer += "A";
                }
            } else if (optionA instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) optionA;
                if (radioButton.isChecked()) {
                    // Radio buttons in slots A and B form a two-choice question, recorded as "Y"
                    // or "N" rather than as letters.
                    answer += "Y";
                }
            }
            View optionB = baseViewHolder.getView(R.id.exam_option_b);
            if (optionB instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) optionB;
                if (checkBox.isChecked()) {
                    // A comma goes only between letters; e.g. B and D checked give "B,D".
                    if (TextUtils.isEmpty(answer)) {
                        answer += "B";
                    } else {
                        answer += ",B";
                    }
                }
            } else if (optionB instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) optionB;
                if (radioButton.isChecked()) {
                    answer += "N";
                }
            }

            View optionC = baseViewHolder.getView(R.id.exam_option_c);
            if (optionC instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) optionC;
                if (checkBox.isChecked()) {
                    if (TextUtils.isEmpty(answer)) {
                        answer += "C";
                    } else {
                        answer += ",C";
                    }
                }
            }
            View optionD = baseViewHolder.getView(R.id.exam_option_d);
            if (optionD instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) optionD;
                if (checkBox.isChecked()) {
                    if (TextUtils.isEmpty(answer)) {
                        answer += "D";
                    } else {
                        answer += ",D";
                    }
                }
            }

        }
        // Revisiting a question overwrites its entry; a first visit inserts at currentPosition.
        if (mAnswerList.size() > currentPosition) {
            mAnswerList.set(currentPosition, answer);
        } else {
            mAnswerList.add(currentPosition, answer);
        }

        for (int i = 0; i < mAnswerList.size(); i++) {
            LogUtil.e("tea", (i + 1) + "题答案：" + mAnswerList.get(i));
        }
        // Storing the answer on the bean is what getExamScore, getWrongNum and the submit request
        // read.
        mAdapter.getItem(currentPosition).setYourAnswer(answer);
        return answer;
    }

    /**
     * 当翻页时，更新底部按钮的状态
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
            // Submit is enabled here only if the last question's answer has already been recorded
            // in mAnswerList.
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
        // The divider is shown only when both previous and next are visible, i.e. on middle pages.
        mDivider.setVisibility(currentPosition == 0 || currentPosition == mAdapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Ticks once a second on the delay given to UIUtils.postDelayed, updating the remaining time
     * and submitting when it reaches zero.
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
                // Re-posting after each tick keeps the countdown going; stop removes the pending
                // post.
                start();
            } else {
                // At zero the task does not re-post, so the timeout submit is tried once, with the
                // full limit counted as time used (e.g. 30 minutes gives 1800).
                handExam(mArtileQuestionBean.getLimitTime() * 60);
                ToastUtil.showToast("时间到了，马上交卷");
            }
        }
    }
}
