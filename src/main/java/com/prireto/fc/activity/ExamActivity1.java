/*
 * Runs a timed online exam. It reads an exam id from the launching intent, fetches the paper
 * through DataManager, and shows the questions one at a time in a horizontal RecyclerView, moved
 * by the previous and next buttons. Each move away from a question reads its checked options into
 * that question's yourAnswer and into mAnswerList. A CountDownTask ticks once a second, counting
 * down mResidueTime, which setTestIntroData seeds from the time limit, and calls handExam when the
 * count is used up. handExam scores the answers locally, submits them, and on success opens
 * ExamResultActivity with the returned result.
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
import com.prireto.fc.adapter.ExamAdapter;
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
 * 在线考试
 *
 */
public class ExamActivity1 extends BaseActivity {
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
    @BindView(R.id.tv_exam_title)
    TextView mExamTitle;
    @BindView(R.id.tv_exam_total_score)
    TextView mExamTotalScore;
    @BindView(R.id.tv_exam_total_time)
    TextView mExamTotalTime;
    @BindView(R.id.tv_exam_residue_time)
    TextView mExamResidueTime;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Paper header holding the per-type scores that getExamScore adds up; null until the paper
     * arrives.
     */
    private ArtileQuestionBean mArtileQuestionBean;

    /**
     * Created and started only on the first header load, so a second load cannot start a second
     * ticker.
     */
    private CountDownTask mCountDownTask;

    /**
     * Set when the header arrives; handExam subtracts it from the submit time to get the cost time
     * in seconds.
     */
    private long mStartExamMillis;

    /**
     * Remaining seconds, for example a 30-minute limit gives 1800, lowered by one on each tick.
     */
    private int mResidueTime;

    /**
     * Index of the question on screen, used to index both the adapter and mAnswerList; only the
     * previous and next handlers change it.
     */
    int currentPosition=0;
    /**
     * One answer string per visited question index; getAnswer overwrites on revisits and appends
     * on first visits.
     */
    private ArrayList<String> mAnswerList = new ArrayList<>();
    /**
     * Stays "" when the intent carries no extras; with extras but no "exam_id" key,
     * Bundle.getString gives null.
     */
    private String mExamId = "";
    private LinearLayoutManager mLayoutManager;
    private ExamAdapter mAdapter;
    private boolean isHandingExam = false; //交卷请求未返回，不再重复交卷


    @Override
    public void initView() {
        mTitleText.setText("在线考试");
        // Submit starts disabled; updateBottomBtnState enables it only on the last question.
        mHandExam.setClickable(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mExamId = bundle.getString("exam_id");
        }
    }

    @Override
    public void initData() {
        // The adapter must exist before refreshState and setData read its item count.
        initRecyclerView();
        refreshState();
        getExamPaper();
    }

    private void getExamPaper() {

        // On error only the base observer handling runs, so the list stays empty and the timer
        // never starts.
        DataManager.getInstance().getExamPaper(new DefaultSingleObserver<ArticleTestQuestionBean>() {
            @Override
            public void onSuccess(ArticleTestQuestionBean data) {
                super.onSuccess(data);
                setData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, mExamId);
    }

    private void setData(ArticleTestQuestionBean data) {
        if (null == data) {
            return;
        }
        // Header first, then questions; both end in updateBottomBtnState, so the final button
        // state reflects the loaded item count.
        setTestIntroData(data.getArtileQuestionRsp());
        setQuestionData(data.getArtileQuestionList());
    }

    private void setQuestionData(List<ExamQuestionBean> itemBeans) {
        mAdapter.setNewData(itemBeans);
        mCurrNum.setText(currentPosition+1 + "/" + itemBeans.size());
        updateBottomBtnState();
    }

    private void setTestIntroData(ArtileQuestionBean itemBean) {
        if (null == itemBean) {
            return;
        }
        mArtileQuestionBean=itemBean;
        mExamTotalScore.setText("总分：" + mArtileQuestionBean.getTotalScore() + "分");
        mExamTotalTime.setText("限时：" + mArtileQuestionBean.getLimitTime() + "分钟");
        // Limit is in minutes, so it is multiplied by 60 to count seconds.
        mResidueTime = mArtileQuestionBean.getLimitTime() * 60;
        mStartExamMillis = System.currentTimeMillis();
        if (null == mCountDownTask) {
            mCountDownTask = new CountDownTask();
            mCountDownTask.start();
        }
        updateBottomBtnState();
    }
    //更新界面底部三按钮的状态
    private void updateBottomBtnState() {
        // For example, position 0 of 10 shows "1/10".
        mCurrNum.setText((currentPosition + 1) + "/" + mAdapter.getItemCount());
        if (currentPosition == 0) {
            mPre.setClickable(false);
            mPre.setSelected(false);
        } else {
            mPre.setClickable(true);
            mPre.setSelected(true);
        }
        // On the last item next is disabled and submit is colored and enabled; with a single
        // question, position 0 both disables previous and enables submit.
        if (currentPosition == mAdapter.getItemCount() - 1) {
            mNext.setSelected(false);
            mNext.setClickable(false);
            mHandExam.setTextColor(UIUtils.getContext().getResources().getColor(R.color.my_color_1474EB));
            mHandExam.setClickable(true);
        } else {
            mHandExam.setTextColor(UIUtils.getContext().getResources().getColor(R.color.my_color_999999));
            mHandExam.setClickable(false);
            mNext.setSelected(true);
            mNext.setClickable(true);
        }
    }

    private void initRecyclerView() {
        NoHorizontallyScrollLinearLayoutManager layoutManager = new NoHorizontallyScrollLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        //构造adapter
        mAdapter = new ExamAdapter(this,null);
        mRecyclerView.setAdapter(mAdapter);
        mCurrNum.setText((currentPosition + 1) + "/" + mAdapter.getItemCount());
    }

    @OnClick({R.id.iv_title_back, R.id.tv_next,  R.id.tv_pre,R.id.tv_hand_exam})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_hand_exam:
                // Submitting needs an answer on the current question; getAnswer also records that
                // answer before handExam reads the adapter data.
                if(TextUtils.isEmpty(getAnswer())){
                    ToastUtil.showToast("请选择答案");
                    return;
                }
                handExam();
                break;
            case R.id.tv_next:
                clickNextQuestion();
                break;
            case R.id.tv_pre:
                clickPreQuestion();
                break;
        }
    }

    /**
     * Reads child 0 of the list as the current question and builds its answer. Option A as a
     * CheckBox adds "A", and as a RadioButton adds "Y". Option B as a CheckBox adds "B" or ",B",
     * and as a RadioButton adds "N". Options C and D count only as CheckBoxes. For example, A and
     * C checked give "A,C". The result is stored in mAnswerList and in the item's yourAnswer, then
     * returned; nothing checked gives "".
     */
    private String getAnswer() {
        String answer="";
        View childAt = mRecyclerView.getChildAt(0);
        // Before the paper is shown there is no child, so "" is returned and nothing is recorded.
        if (null == childAt) {//试卷还未加载
            return answer;
        }
        RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(childAt);
        // The instanceof test alone already rejects null.
        if(null!=childViewHolder&&childViewHolder instanceof BaseViewHolder){
            BaseViewHolder holder = (BaseViewHolder) childViewHolder;
            View view = holder.getView(R.id.exam_option_a);
            if (view instanceof CheckBox) {
                boolean checked = ((CheckBox) view).isChecked();
                if(checked){
                    answer+="A";
                }
            }else if(view instanceof RadioButton){
                boolean checked = ((RadioButton) view).isChecked();
                if(checked){
                    answer+="Y";
                }
            }
            view = holder.getView(R.id.exam_option_b);
            if (view instanceof CheckBox) {
                boolean checked = ((CheckBox) view).isChecked();
                if(checked){
                    if(TextUtils.isEmpty(answer)){
                        answer+="B";
                    }else{
                        answer +=",B";
                    }
                }
            }else if(view instanceof RadioButton){
                boolean checked = ((RadioButton) view).isChecked();
                if(checked){
                    answer+="N";
                }

            }
            view = holder.getView(R.id.exam_option_c);
            if (view instanceof CheckBox) {
                boolean checked = ((CheckBox) view).isChecked();
                if(checked){
                    if(TextUtils.isEmpty(answer)){
                        answer+="C";
                    }else{
                        answer +=",C";
                    }
                }
            }
            view = holder.getView(R.id.exam_option_d);
            if (view instanceof CheckBox) {
                boolean checked = ((CheckBox) view).isChecked();
                if(checked){
                    if(TextUtils.isEmpty(answer)){
                        answer+="D";
                    }else{
                        answer +=",D";
                    }
                }
            }
        }

        // Revisiting an index overwrites its entry; a first visit appends, which works because
        // each forward step records the current index before moving.
        if(mAnswerList.size()>currentPosition){
            mAnswerList.set(currentPosition,answer);
        }else{
            mAnswerList.add(currentPosition,answer);
        }
        for (int i = 0; i < mAnswerList.size(); i++) {
            LogUtil.e("tea", (i+1)+"题答案："+mAnswerList.get(i));
        }

        // yourAnswer is what getExamScore compares and what handExam submits through
        // setAnswerReqs.
        mAdapter.getItem(currentPosition).setYourAnswer(answer);
        return answer;
    }

    /**
     * Adds the per-type score for each question whose yourAnswer equals its answer as exact
     * strings, so order and commas must match, as in "A,C". Type 1 uses the single-choice score,
     * type 2 the multi-choice score, and any other type the judge score. A never-visited question
     * has a null yourAnswer and earns nothing. For example, three correct single-choice questions
     * at 2 points each give 6.
     */
    private int getExamScore() {
        int score = 0;
        List<ExamQuestionBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ExamQuestionBean itemBean = data.get(i);
            String answer = itemBean.getAnswer();
            if(answer.equals(itemBean.getYourAnswer())){//答案正确，计算分数
                if(itemBean.getType()==1){//单选
                    score+=mArtileQuestionBean.getSingleOptionScore();
                }else if(itemBean.getType()==2){//多选
                    score+=mArtileQuestionBean.getMultiOptionScore();
                }else{//判断
                    score+=mArtileQuestionBean.getJudgeScore();
                }
            }
        }
        return score;
    }

    private void handExam() {
        // A submission still in flight blocks both the button and the timer from sending another.
        if (isHandingExam) {
            return;
        }
        isHandingExam = true;
        long endExamMillis = System.currentTimeMillis();
        ExamResultBean examResultBean = new ExamResultBean();
        // Whole seconds, truncated; for example, 125400 ms gives 125.
        final int useTime= (int) ((endExamMillis - mStartExamMillis)/1000);
        examResultBean.setCostTime(useTime);
        // Submits the adapter's own question objects, each carrying the yourAnswer that getAnswer
        // set.
        examResultBean.setAnswerReqs(mAdapter.getData());
        examResultBean.setScore(getExamScore());
        DataManager.getInstance().commitOnlineExam(new DefaultSingleObserver<ArtileTestResultBean>() {
            @Override
            public void onSuccess(ArtileTestResultBean data) {
                super.onSuccess(data);

                Bundle bundle = new Bundle();
                // The cost time is put on the returned result because the result screen shows
                // getUseTime.
                data.setUseTime(useTime);
                bundle.putSerializable(ExamResultActivity.EXAM_RESULT, data);
                gotoActivity(ExamResultActivity.class, true, bundle);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Cleared only on failure, so a later click can retry.
                isHandingExam = false;
            }
        }, examResultBean);
    }

    /**
     * Sets the button state before the paper loads; unlike updateBottomBtnState, it leaves submit
     * and the counter alone.
     */
    private void refreshState() {
        if (currentPosition == 0) {
            mPre.setSelected(false);
            mPre.setClickable(false);
            mNext.setSelected(true);
            mNext.setClickable(true);
        } else if (currentPosition == (mAdapter.getItemCount() - 1)) {
            mPre.setSelected(true);
            mPre.setClickable(true);
            mNext.setSelected(false);
            mNext.setClickable(false);
        } else {
            mPre.setSelected(true);
            mPre.setClickable(true);
            mNext.setSelected(true);
            mNext.setClickable(true);
        }
    }

    private void clickPreQuestion() {
        // Saves the current answer before leaving, but going back does not require one.
        getAnswer();
        // Pre-decrement, so the index changes before the scroll; previous is clickable only above
        // 0, so the index stays non-negative.
        mRecyclerView.scrollToPosition(--currentPosition);
        updateBottomBtnState();

    }

    private void clickNextQuestion() {

        // Moving forward needs an answer; getAnswer also records it at the current index.
        if(TextUtils.isEmpty(getAnswer())){
            ToastUtil.showToast("请选择答案");
            return ;
        }
        mRecyclerView.scrollToPosition(++currentPosition);
        updateBottomBtnState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onDestroy() {
        //停止倒计时，避免离开页面后自动交卷
        if (null != mCountDownTask) {
            // Removes the pending tick, so the timer cannot call handExam after the screen is
            // gone.
            mCountDownTask.stop();
        }
        super.onDestroy();
    }



    /**
     * Runnable that re-posts itself 1000 ms later through UIUtils; it is re-posted only while time
     * remains, so ticking stops once it calls handExam.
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

            // For example, with 2 seconds left, one tick shows 1, the next shows 0, and the third
            // calls handExam.
            if (mResidueTime > 0) {
                mResidueTime--;
                mExamResidueTime.setText("还剩：" + UIUtils.getTime(mResidueTime));
                start();
            } else {
                //调用交卷接口
                handExam();
            }
        }
    }

}
