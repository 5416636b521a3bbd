/*
 * Shows the user's sign-in summary and lets them sign in once per day. Each onResume fetches the
 * sign-in info through DataManager, and setData fills the name, time and count labels, the button
 * state and the seven day markers. Tapping the enabled button posts a sign-in, and closing the
 * success dialog fetches again so the screen shows the new state. The views are set by
 * IntegralSigninActivity_ViewBinding, which routes clicks on the back arrow and the sign-in button
 * to onClick.
 */
package com.prireto.fc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.UserSigninInfoBean;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.DialogUtils;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.utils.ShareUtil;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.circleimageview.CircleImageView;

public class IntegralSigninActivity extends BaseActivity {


    /**
     * 标题
     */
    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.iv_user_avatar)
    CircleImageView mUserAvatar;

    @BindView(R.id.tv_user_name)
    TextView mUserName;

    @BindView(R.id.iv_user_sex)
    ImageView iv_user_sex;

    @BindView(R.id.tv_learn_time)
    TextView mLearnTime;

    @BindView(R.id.tv_volunteer_total_num)
    TextView mTotalVolunteerNum;

    @BindView(R.id.tv_volunteer_curr_num)
    TextView mCurrVolunteerNum;

    @BindView(R.id.tv_integral_signin_days)
    TextView mIntegralSigninDays;

    @BindView(R.id.tv_sign_in_immediately)
    TextView mSigninBtn;

    @BindView(R.id.tv_integral_rule)
    TextView mRule;

    /**
     * Icon and label pairs for days one to seven; for each day up to the streak count, setStepData
     * shows that day's icon and recolours its label.
     */
    @BindView(R.id.iv1)
    ImageView mSigninDayIcon1;

    @BindView(R.id.tv_signin_day1)
    TextView mSigninDay1;

    @BindView(R.id.iv2)
    ImageView mSigninDayIcon2;

    @BindView(R.id.tv_signin_day2)
    TextView mSigninDay2;

    @BindView(R.id.iv3)
    ImageView mSigninDayIcon3;

    @BindView(R.id.tv_signin_day3)
    TextView mSigninDay3;

    @BindView(R.id.iv4)
    ImageView mSigninDayIcon4;

    @BindView(R.id.tv_signin_day4)
    TextView mSigninDay4;

    @BindView(R.id.iv5)
    ImageView mSigninDayIcon5;

    @BindView(R.id.tv_signin_day5)
    TextView mSigninDay5;

    @BindView(R.id.iv6)
    ImageView mSigninDayIcon6;

    @BindView(R.id.tv_signin_day6)
    TextView mSigninDay6;

    @BindView(R.id.iv7)
    ImageView mSigninDayIcon7;

    @BindView(R.id.tv_signin_day7)
    TextView mSigninDay7;


    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_signin;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mTitleText.setText("积分签到");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here means the page is refreshed each time the activity comes back to the
        // foreground, not only when it is created.
        getSigninInfo();
    }

    /**
     * 获取签到信息
     */
    private void getSigninInfo() {
        // Results arrive through DefaultSingleObserver; on failure only the base onError runs, so
        // the views keep whatever they showed before.
        DataManager.getInstance().getSigninInfo(new DefaultSingleObserver<UserSigninInfoBean>() {
            @Override
            public void onSuccess(UserSigninInfoBean userSigninInfoBean) {
                super.onSuccess(userSigninInfoBean);
                setData(userSigninInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 设置数据
     *
     * @param bean
     */
    private void setData(UserSigninInfoBean bean) {
        //用户昵称
        mUserName.setText(bean.getUserName());
        //学习时常
        mLearnTime.setText("学习时长 " + UIUtils.getLearnTime(bean.getLeaningTime()) + "分钟");
        //当前志愿时数
        mCurrVolunteerNum.setText(bean.getAmount() + "");
        //总志愿时数
        mTotalVolunteerNum.setText(bean.getAmountRecharge() + "");
        //累计签到天数
        mIntegralSigninDays.setText(bean.getContinueSign() + "");
        // Selected marks the signed state visually, and clearing clickable stops a user who has
        // already signed in from posting a second sign-in with this button.
        mSigninBtn.setSelected(bean.getIsTodaySign());
        mSigninBtn.setClickable(!bean.getIsTodaySign());
        //连续签到天数
        setStepData(bean.getContinueSign());
        // The label follows the same today-signed flag as the two lines above, so text, selection
        // and clickability stay in step.
        mSigninBtn.setText(bean.getIsTodaySign() ? "已签到" : "立即签到");
        //签到规则
        mRule.setText(bean.getRule());
        // Gender comes from the value stored under user_sex, not from the fetched bean; "1" or "男"
        // picks the man icon, and any other value, including a missing one, picks the woman icon.
        if ("1".equals(ShareUtil.getInstance().get("user_sex")) || "男".equals(ShareUtil.getInstance().get("user_sex"))) {
            iv_user_sex.setImageResource(R.mipmap.man);
        } else {
            iv_user_sex.setImageResource(R.mipmap.woman);
        }
        //用户头像
        GlideUtils.getInstances().loadUserAvatar(IntegralSigninActivity.this, mUserAvatar, bean.getUserHeader());
    }

    /**
     * 设置签到天数图标和颜色
     *
     * @param continueSign
     */
    private void setStepData(int continueSign) {
        // No case breaks before case 1, so a value N from 1 to 7 falls through and marks days N
        // down to 1; for example, 3 runs cases 3, 2 and 1. Values outside 1 to 7 match no case and
        // change nothing, and markers that are already shown are never hidden here.
        switch (continueSign) {
            case 7://连续7天
                mSigninDayIcon7.setVisibility(View.VISIBLE);
                mSigninDay7.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
            case 6:
                mSigninDayIcon6.setVisibility(View.VISIBLE);
                mSigninDay6.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
            case 5:
                mSigninDayIcon5.setVisibility(View.VISIBLE);
                mSigninDay5.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
            case 4:
                mSigninDayIcon4.setVisibility(View.VISIBLE);
                mSigninDay4.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
            case 3:
                mSigninDayIcon3.setVisibility(View.VISIBLE);
                mSigninDay3.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
            case 2:
                mSigninDayIcon2.setVisibility(View.VISIBLE);
                mSigninDay2.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
            case 1:
                mSigninDayIcon1.setVisibility(View.VISIBLE);
                mSigninDay1.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
                break;
        }
    }

    @OnClick(value = {R.id.iv_title_back, R.id.tv_sign_in_immediately})
    public void onClick(View view) {
        // One method handles both bound click sources, so it dispatches on the clicked view's id.
        switch (view.getId()) {
            //返回
            case R.id.iv_title_back:
                finish();
                break;
            //签到
            case R.id.tv_sign_in_immediately:
                signin();
                break;
        }
    }

    /**
     * 签到
     */
    private void signin() {
        DataManager.getInstance().userSignIn(new DefaultSingleObserver<UserSigninInfoBean>() {
            @Override
            public void onSuccess(UserSigninInfoBean bean) {
                super.onSuccess(bean);
                // The dialog shows the score from the sign-in response, and its click callback
                // fetches the info again so the button switches to its signed state.
                DialogUtils.showSigninSuccessDialog(IntegralSigninActivity.this, bean.getScore(), new DialogUtils.OnClickDialogListener() {
                    @Override
                    public void onClick(View view) {
                        getSigninInfo();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
