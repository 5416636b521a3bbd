/*
 * Shows the user's profile, point totals, learning time and unread-message marker, and routes taps
 * on its rows to other activities. Each onResume asks DataManager for the user info; a reply that
 * arrives while the view exists is stored in mUserInfoBean and written into the views by
 * setUserInfo. A ClearUserInfoEvent from EventBus, or a null reply, resets the views to defaults
 * through setUserInfoNormal. The fragment registers with EventBus in initView and unregisters in
 * onDestroyView, so events are received only between the two. The screens for user settings, point
 * record and point ranking get the stored bean under "user_info".
 */
package com.prireto.fc.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.activity.BrowsingHistoryNewActivity;
import com.prireto.fc.activity.CommentCenterActivity;
import com.prireto.fc.activity.FeedbackActivity;
import com.prireto.fc.activity.IntegralRankingActivity;
import com.prireto.fc.activity.IntegralRecordActivity;
import com.prireto.fc.activity.IntegralStoreActivity;
import com.prireto.fc.activity.LearnRecordActivity;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.activity.MessageCenterActivity;
import com.prireto.fc.activity.MyCollectActivity;
import com.prireto.fc.activity.MyDianzanActivity;
import com.prireto.fc.activity.MyVolunteerActivity;
import com.prireto.fc.activity.PersonalSettingActivity;
import com.prireto.fc.base.BaseFragment;
import com.prireto.fc.bean.UserInfoBean;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.eventbus.ClearUserInfoEvent;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.utils.ShareUtil;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.circleimageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName MineFragment
 * @Description 我的
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_user_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.tv_user_name)
    TextView mName;
    @BindView(R.id.iv_user_sex)
    ImageView mSex;
    @BindView(R.id.tv_usable_integral)
    TextView mUsableIntegral;
    @BindView(R.id.tv_amount_integral)
    TextView mAmountIntegral;
    @BindView(R.id.tv_learn_time)
    TextView mLearnTime;
    @BindView(R.id.iv_red_point)
    ImageView mRedPoint;


    /**
     * Last user info received; it stays null until the first successful reply, so a tap before
     * that passes null under "user_info".
     */
    private UserInfoBean mUserInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView; registering twice without unregistering in
        // between would make EventBus throw.
        EventBus.getDefault().register(this);
        // The refresh layout is kept for its layout only; both pull gestures are off, and data
        // reloads come from onResume instead.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);

    }

    private void getUserInfo() {
        // Asynchronous; the views change only when the success callback runs.
        DataManager.getInstance().getUserInfo(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                // A reply that arrives after the screen was left has no view to show in.
                if (getView() == null) return;
                mUserInfoBean = userInfoBean;
                setUserInfo(userInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves whatever the views showed before.
                super.onError(e);
            }
        });
    }

    private void setUserInfo(UserInfoBean bean) {
        // A null reply is shown as the default, empty profile.
        if (bean == null) {
            setUserInfoNormal();
            return;
        }
        GlideUtils.getInstances().loadUserAvatar(getActivity(), mAvatar, bean.getUserHeader());
        mName.setText(bean.getUserName());
        mSex.setVisibility(View.VISIBLE);
        // The sex icon comes from the saved "user_sex" preference, not from the reply; "1" or "男"
        // shows the man icon, and any other value, including none, shows the woman icon.
        if ("1".equals(ShareUtil.getInstance().get("user_sex")) || "男".equals(ShareUtil.getInstance().get("user_sex"))) {
            mSex.setImageResource(R.mipmap.man);
        } else {
            mSex.setImageResource(R.mipmap.woman);
        }
        mUsableIntegral.setText(bean.getAmount());//可用积分积分
        mAmountIntegral.setText(bean.getAmountRecharge());//累计积分
        // The learning time from the reply goes through UIUtils.getLearnTime before it is shown as
        // minutes.
        mLearnTime.setText("学习时长    " + UIUtils.getLearnTime(bean.getLeaningTime()) + "分钟");
        // This red point and the one MainActivity shows both follow messageCount; any count above
        // 0, such as 3, shows them, and 0 hides them.
        mRedPoint.setVisibility(bean.getMessageCount() > 0 ? View.VISIBLE : View.GONE);
        ((MainActivity) getActivity()).setMineRedPoint(bean.getMessageCount() > 0);
    }

    private void setUserInfoNormal() {
        // Puts every view back to its empty state: no name or sex icon, zero points and minutes,
        // and both red points hidden.
        LogUtil.e("tea", "------setUserInfoNormal");
        GlideUtils.getInstances().loadUserAvatar(getActivity(), mAvatar, "");
        mName.setText("");
        mSex.setVisibility(View.GONE);
        mUsableIntegral.setText("0");//可用积分积分
        mAmountIntegral.setText("0");//累计积分
        mLearnTime.setText("学习时长    0分钟");
        mRedPoint.setVisibility(View.GONE);
        ((MainActivity) getActivity()).setMineRedPoint(false);
    }

    /**
     * 清除用户信息时,恢复默认显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearUserInfo(ClearUserInfoEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, so it can touch the views directly.
        setUserInfoNormal();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the totals after the user returns from another
        // screen.
        getUserInfo();
    }

    @OnClick({R.id.rl_mine_user_info, R.id.rl_message_container,
            R.id.ll_integral_container,
            R.id.tv_integral_ranking, R.id.tv_integral_record, R.id.tv_integral_store, R.id.tv_learn_record,
            R.id.rl_mine_history, R.id.rl_mine_collect, R.id.rl_mine_feedback, R.id.rl_mine_comment, R.id.rl_mine_volunteer, R.id.rl_mine_dianzan})
    public void onClick(View view) {
        // A single handler serves every view id listed in @OnClick, and the cases route by id.
        switch (view.getId()) {
            case R.id.rl_mine_user_info:
                clickUserInfo();
                break;
            case R.id.rl_message_container://消息中心
                gotoActivity(MessageCenterActivity.class);
                break;
            // Both the points total area and the record entry fall through to the same record
            // screen.
            case R.id.ll_integral_container://积分总额 --- 积分记录
            case R.id.tv_integral_record://积分记录
                // The record screen gets the last user info, which may be null before the first
                // reply.
                Bundle bundleRecord = new Bundle();
                bundleRecord.putSerializable("user_info", mUserInfoBean);
                gotoActivity(IntegralRecordActivity.class, false, bundleRecord);
                break;
            case R.id.tv_learn_record://学习记录
                gotoActivity(LearnRecordActivity.class);
                break;
            case R.id.tv_integral_ranking://积分排行
                Bundle bundleRanking = new Bundle();
                bundleRanking.putSerializable("user_info", mUserInfoBean);
                gotoActivity(IntegralRankingActivity.class, false, bundleRanking);
                break;
            case R.id.tv_integral_store://积分商城
                gotoActivity(IntegralStoreActivity.class);
                break;

            case R.id.rl_mine_history://浏览历史
                gotoActivity(BrowsingHistoryNewActivity.class);
                break;
            case R.id.rl_mine_collect://我的收藏
                gotoActivity(MyCollectActivity.class);
                break;
            case R.id.rl_mine_feedback://意见反馈
                gotoActivity(FeedbackActivity.class);
                break;
            case R.id.rl_mine_comment://评论中心
                gotoActivity(CommentCenterActivity.class);
                break;
            case R.id.rl_mine_volunteer://我的志愿
                gotoActivity(MyVolunteerActivity.class);
                break;
            case R.id.rl_mine_dianzan://我的点赞
                gotoActivity(MyDianzanActivity.class);
                break;

        }
    }

    /**
     * Opens personal settings with the stored user info under "user_info".
     */
    private void clickUserInfo() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_info", mUserInfoBean);
        gotoActivity(PersonalSettingActivity.class, false, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops EventBus from calling onClearUserInfo after the views are gone.
        EventBus.getDefault().unregister(this);
    }
}
