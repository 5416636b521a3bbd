/*
 * Runs a timed online exam. It loads the paper for the "exam_id" extra, shows the questions in a
 * horizontal list, counts the time limit down once a second, and submits the answers with a
 * locally computed score before opening ExamResultActivity. Answers are read from the view:
 * getAnswer inspects the option widgets of the first attached row and writes the answer into both
 * mAnswerList and the question item, and every navigation and submit path calls it first.
 * currentPosition ties the list scroll, the counter text and the button states together, and
 * isHandingExam keeps a second submission from being sent while one is pending.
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
 * describe : 在线考试
 */
public class ExamActivity extends BaseActivity {

    @BindView(R.id.tv_exam_title)
    TextView mExamTitle;
    @BindView(R.id.tv_exam_total_score)
    TextView mTotalScore;
    @BindView(R.id.tv_exam_total_time)
    TextView mTotalTime;
    @BindView(R.id.tv_exam_residue_time)
    TextView mResidueTimeText;
    @BindView(R.id.tv_exam_curr_num)
    TextView mCurrNum;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_divider)
    View mDivider;
    @BindView(R.id.tv_pre)
    TextView mPre;
    @BindView(R.id.tv_next)
    TextView mNext;
    @BindView(R.id.tv_hand_exam)
    TextView mHandExam;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    /**
     * Read from the "exam_id" extra; it stays null when the intent has no extras and is passed to
     * getExamPaper as it is.
     */
    private String mExamId;
    private LinearLayoutManager mLayoutManager;
    private ArtileQuestionBean mArtileQuestionBean;  //考试信息
    /**
     * Seconds left, starting at the limit in minutes times 60; a 45-minute limit starts at 2700.
     */
    private int mResidueTime; //剩余时间
    private CountDownTask mCountDownTask;
    /**
     * Index of the question on screen; Previous and Next move it by exactly one and scroll the
     * list to it.
     */
    int currentPosition = 0;
    private long mStartExamMillis;  //考试开始时间
    private TestAdapter mAdapter;
    /**
     * Answer strings by question index, filled only by getAnswer. An entry can be the empty
     * string, so the list's size shows which questions have been recorded, not which ones were
     * answered.
     */
    private ArrayList<String> mAnswerList = new ArrayList<>();
    /**
     * Set only by the answer listener for the last question; for earlier questions the submit
     * button follows their state only while this is true.
     */
    private boolean isLastQuestionAnswer = false;   //标记最后一道题是否有答案
    private boolean isHandingExam = false;   //交卷请求未返回，不再重复交卷

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    public void initView() {
        mTitleText.setText("在线考试");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mExamId = bundle.getString("exam_id");
        }
        // Submit stays disabled until the last question is reached and answered; Previous is
        // hidden on the first question.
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

    private void getExamPaper() {
        DataManager.getInstance().getExamPaper(new DefaultSingleObserver<ArticleTestQuestionBean>() {
            @Override
            public void onSuccess(ArticleTestQuestionBean testQuestionBean) {
                super.onSuccess(testQuestionBean);
                setData(testQuestionBean);
            }

            @Override
            public void onError(Throwable e) {
                // Nothing is shown; the question list stays empty, so the next onResume requests
                // the paper again.
                super.onError(e);

            }
        }, mExamId);
    }

    private void setData(ArticleTestQuestionBean testQuestionBean) {
        if (testQuestionBean == null) return;
        setTestIntroData(testQuestionBean.getArtileQuestionRsp());
        setQuestionData(testQuestionBean.getArtileQuestionList());
    }

    private void setQuestionData(List<ExamQuestionBean> examQuestionBeans) {
        mAdapter.setNewData(examQuestionBeans);
        // Shows position over count; with 20 questions on the first page it reads "1/20".
        mCurrNum.setText((currentPosition + 1) + "/" + examQuestionBeans.size());
        updateBottomBtnState();
    }

    private void setTestIntroData(ArtileQuestionBean artileQuestionBean) {
        if (artileQuestionBean == null) return;
        mArtileQuestionBean = artileQuestionBean;
        if (!TextUtils.isEmpty(artileQuestionBean.getTitle())) {
            mExamTitle.setText(artileQuestionBean.getTitle());
        }
        mTotalScore.setText("总分：" + artileQuestionBean.getTotalScore() + "分");
        mTotalTime.setText("限时：" + artileQuestionBean.getLimitTime() + "分钟");
        // The start time is taken when the paper arrives. A countdown is created only once, so a
        // second delivery resets the remaining seconds without starting a second ticking task.
        mResidueTime = artileQuestionBean.getLimitTime() * 60;
        mStartExamMillis = System.currentTimeMillis();
        if (mCountDownTask == null) {
            mCountDownTask = new CountDownTask();
            mCountDownTask.start();
        }
        updateBottomBtnState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTask != null) {
            // Removes the pending tick so that no countdown runs against a destroyed screen.
            mCountDownTask.stop();
        }
    }

    /**
     * Ticks once a second by posting itself again after each run. With 1 second left, a run shows
     * 0 and reposts; the next run finds 0, stops reposting and submits. The first time shown
     * appears only after the first tick.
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
                mResidueTime--;
                mResidueTimeText.setText("还剩：" + UIUtils.getTime(mResidueTime));
                start();
            } else {
                // Reports the whole limit as the time used, e.g. 2700 for 45 minutes.
                // mArtileQuestionBean is set here because the task is created only after it is
                // assigned.
                handExam(mArtileQuestionBean.getLimitTime() * 60);
                ToastUtil.showToast("时间到了，马上交卷");
            }
        }
    }

    private void initRecyclerView() {
        // getAnswer treats child 0 as the current question, so the layout must keep the question
        // on screen as the first attached child.
        mLayoutManager = new NoHorizontallyScrollLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new TestAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnAnswerChangeListener(new TestAdapter.OnAnswerChangeListener() {
            @Override
            public void OnAnswerChange(int position, boolean hasAnswer) {
                LogUtil.e("tea", "position:" + position + "----hasAnswer:" + hasAnswer);
                // For the last question the flag and the submit button follow the answer (blue and
                // clickable, or grey and not). For earlier questions the button changes only once
                // the last one has been answered.
                if (position == mAdapter.getItemCount() - 1) {
                    isLastQuestionAnswer = hasAnswer;
                    mHandExam.setTextColor(hasAnswer ? UIUtils.getContext().getResources().getColor(R.color.my_color_1474EB) : UIUtils.getColor(R.color.my_color_999999));
                    mHandExam.setClickable(hasAnswer);
                } else {
                    if (isLastQuestionAnswer) {
                        mHandExam.setTextColor(hasAnswer ? UIUtils.getContext().getResources().getColor(R.color.my_color_1474EB) : UIUtils.getColor(R.color.my_color_999999));
                        mHandExam.setClickable(hasAnswer);
                    }
                }
            }
        });
    }

    /**
     * 上一题、下一题、交卷
     */
    @OnClick({R.id.iv_title_back, R.id.tv_pre, R.id.tv_next, R.id.tv_hand_exam})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_pre: //上一题
                // Previous records the current answer, even an empty one, before moving back, and
                // does not require one.
                getAnswer();
                mRecyclerView.scrollToPosition(--currentPosition);
                updateBottomBtnState();
                break;
            case R.id.tv_next: //下一题
                // Next moves forward only after a non-empty answer has been recorded for the
                // current question.
                if (TextUtils.isEmpty(getAnswer())) {
                    ToastUtil.showToast("请选择答案");
                    return;
                }
                mRecyclerView.scrollToPosition(++currentPosition);
                updateBottomBtnState();
                break;
            case R.id.tv_hand_exam: //交卷
                // Submission from the button is accepted only on the last question, and only with
                // a non-empty answer for it.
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
     * 交卷
     */
    private void handExam() {
        getAnswer();
        //考试用时（秒）
        long useTime = (System.currentTimeMillis() - mStartExamMillis) / 1000;
        handExam((int) useTime);
    }

    private void handExam(final int userTime) {
        // A pending submission blocks both the button and the timer path; onError clears the flag
        // so the user can submit again.
        if (isHandingExam) {
            return;
        }
        isHandingExam = true;
        getAnswer();
        ExamResultBean examResultBean = new ExamResultBean();
        examResultBean.setCostTime(userTime);
        // The adapter's question list is sent as it is; each item carries the yourAnswer that
        // getAnswer stored.
        examResultBean.setAnswerReqs(mAdapter.getData());
        examResultBean.setScore(getExamScore());
        DataManager.getInstance().commitOnlineExam(new DefaultSingleObserver<ArtileTestResultBean>() {
            @Override
            public void onSuccess(ArtileTestResultBean artileTestResultBean) {
                super.onSuccess(artileTestResultBean);
                Bundle bundle = new Bundle();
                artileTestResultBean.setUseTime(userTime);
                // Passes the text of mTitleText, which initView sets to the fixed page title, not
                // the exam's own title.
                bundle.putString("exam_title", mTitleText.getText().toString());
                bundle.putSerializable("exam_result", artileTestResultBean);
                gotoActivity(ExamResultActivity.class, true, bundle);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isHandingExam = false;
            }
        }, examResultBean);
    }

    //获取考试分数
    private int getExamScore() {
        List<ExamQuestionBean> data = mAdapter.getData();
        int score = 0;
        for (int i = 0; i < data.size(); i++) {
            ExamQuestionBean examQuestionBean = data.get(i);
            // A question scores only when its answer string equals the recorded one exactly, so a
            // multiple choice must match the "A,C" form built by getAnswer. Type 1 earns the
            // single-choice score, type 2 the multiple-choice score, and any other type the
            // judgement score. Two correct single choices at 5 and one correct judgement at 2 give
            // 12.
            if (examQuestionBean.getAnswer().equals(examQuestionBean.getYourAnswer())) {
                //测试题类型：1单选 2多选 3判断   (1:单选 2:多选 3:判断)
                int type = examQuestionBean.getType();
                score += (type == 1 ? mArtileQuestionBean.getSingleOptionScore() : (type == 2 ? mArtileQuestionBean.getMultiOptionScore() : mArtileQuestionBean.getJudgeScore()));
            }
        }
        return score;
    }

    /**
     * 获取答案
     */
    private String getAnswer() {
        // No attached row means nothing is recorded and "" is returned.
        View view = mRecyclerView.getChildAt(0);
        if (view == null) {
            return "";
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(view);
        String answer = "";
        if (viewHolder != null) {
            if (viewHolder instanceof BaseViewHolder) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
                //选项A
                View optionA = baseViewHolder.getView(R.id.exam_option_a);
                // A checkbox option A adds "A", while a radio button there adds "Y" and one at B
                // adds "N". Options C and D count only as checkboxes.
                if (optionA instanceof CheckBox) {
                    if (((CheckBox) optionA).isChecked()) {
                        answer += "" + "A";
                    }
                } else if (optionA instanceof RadioButton) {
                    if (((RadioButton) optionA).isChecked()) {
                        answer += "" + "Y";
                    }
                }
                //选项B
                View optionB = baseViewHolder.getView(R.id.exam_option_b);
                if (optionB instanceof CheckBox) {
                    if (((CheckBox) optionB).isChecked()) {
                        // Checked letters are joined with commas in A-to-D order, so A and C
                        // checked give "A,C".
                        if (TextUtils.isEmpty(answer)) {
                            answer += "B";
                        } else {
                            answer += ",B";
                        }
                    }
                } else if (optionB instanceof RadioButton) {
                    if (((RadioButton) optionB).isChecked()) {
                        answer += "N";
                    }
                }
                //选项C
                View optionC = baseViewHolder.getView(R.id.exam_option_c);
                if (optionC instanceof CheckBox) {
                    if (((CheckBox) optionC).isChecked()) {
                        if (TextUtils.isEmpty(answer)) {
                            answer += "C";
                        } else {
                            answer += ",C";
                        }
                    }
                } else if (optionC instanceof RadioButton) {
                }
                //选项D
                View optionD = baseViewHolder.getView(R.id.exam_option_d);
                if (optionD instanceof CheckBox) {
                    if (((CheckBox) optionD).isChecked()) {
                        if (TextUtils.isEmpty(answer)) {
                            answer += "D";
                        } else {
                            answer += ",D";
                        }
                    }
                } else if (optionD instanceof RadioButton) {
                }
            }
        }
        // add at currentPosition works only when it equals the list size. This holds because Next
        // records the current answer before advancing, so the list grows one index at a time.
        if (mAnswerList.size() > currentPosition) {
            mAnswerList.set(currentPosition, answer);
        } else {
            mAnswerList.add(currentPosition, answer);
        }
        for (int i = 0; i < mAnswerList.size(); i++) {
            LogUtil.e("tea", "" + (i + 1) + "题答案：" + mAnswerList.get(i));
        }
        // The same answer is stored on the question item, where getExamScore and the submission
        // read it.
        mAdapter.getItem(currentPosition).setYourAnswer(answer);
        return answer;
    }

    /**
     * 更新上一题、下一题状态
     */
    private void updateBottomBtnState() {
        mCurrNum.setText((currentPosition + 1) + "/" + mAdapter.getItemCount());
        // Previous is hidden and disabled on the first question.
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
            // On the last question, submit is enabled only if an entry already exists at its
            // index. With 5 questions, arriving at index 4 from Next leaves the list at 4 entries,
            // so the button stays grey until the answer listener enables it.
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
        // The divider is shown only when both Previous and Next are visible; with a single
        // question both are hidden.
        mDivider.setVisibility(currentPosition == 0 || currentPosition == mAdapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }


    @Override
    public void initListener() {
    }

}
