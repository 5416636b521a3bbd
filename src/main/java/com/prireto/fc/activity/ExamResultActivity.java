/*
 * Shows a submitted exam's result, read from the launching bundle. Leaving by the title back icon,
 * the "完成" button or the system back key runs finishActivity, which posts a RefreshExamInfoEvent
 * on the default EventBus and then finishes.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ArtileTestResultBean;
import com.prireto.fc.eventbus.RefreshExamInfoEvent;
import com.prireto.fc.utils.RxTimeTool;
import com.prireto.fc.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 考试结果
 *
 */
public class ExamResultActivity extends BaseActivity {

    /**
     * Bundle key for the Serializable ArtileTestResultBean, which ExamActivity1 writes.
     */
    public static final String EXAM_RESULT = "exam_result";
    /**
     * Bundle key for the screen title.
     */
    public static final String EXAM_TITLE = "exam_title";
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView mTitleRight;
    @BindView(R.id.tv_exam_result_score)
    TextView mScore;
    @BindView(R.id.tv_exam_result_wrong_num)
    TextView mWrongNum;
    @BindView(R.id.tv_exam_result_integral)
    TextView mIntegral;
    @BindView(R.id.tv_exam_result_end_time)
    TextView mEndTime;
    @BindView(R.id.tv_exam_use_time)
    TextView mUseTime;


    @Override
    public void initView() {
        mTitleRight.setText("完成");
        mTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            ArtileTestResultBean resultBean = (ArtileTestResultBean) bundle.getSerializable(EXAM_RESULT);
            mScore.setText(resultBean.getScore() + "");
            mWrongNum.setText(resultBean.getWrongCount() + "");
            // Adds a plus sign only when the value is nonzero, so 5 shows "+5" and 0 shows "0".
            mIntegral.setText((resultBean.getIntegral() == 0 ? "" : "+") + resultBean.getIntegral());
            mEndTime.setText("交卷时间：" + RxTimeTool.milliseconds2String(resultBean.getCreateTime()));
            // useTime is in seconds, as set by ExamActivity1 from its start time.
            mUseTime.setText(UIUtils.getMinutesSeconds(resultBean.getUseTime()));
            String title = bundle.getString(EXAM_TITLE);
            mTitleText.setText(title);
        }

    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
            // Both the title back icon and the right-hand button take the same exit path.
            case R.id.tv_title_right:
                finishActivity();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Routing the back key through finishActivity means the refresh event is posted on every
        // way out.
        finishActivity();
    }

    public void finishActivity() {
        //发送考试完成通知
        EventBus.getDefault().post(new RefreshExamInfoEvent());

        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    public void initListener() {

    }
}
