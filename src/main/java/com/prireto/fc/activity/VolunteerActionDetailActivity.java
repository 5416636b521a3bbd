/*
 * Shows one volunteer activity: a header with its title, head counts, activity and sign-up time
 * ranges, image, invite QR code, apply button and HTML description, above a two-column grid of
 * registration records. The activity id arrives in the launch extras. getActionDetail fetches the
 * detail for that id on every resume and on pull-to-refresh, then setData fills the grid and
 * setHeaderData fills the header. The apply button either opens VolunteerApplyActivity or, when
 * registered, asks whether to cancel, and a successful cancel fetches the detail again. The title
 * bar's right view opens the sign-in screen for the same id.
 */
package com.prireto.fc.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.adapter.VolunteerActionDetailAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.VolunteerAction;
import com.prireto.fc.bean.VolunteerActionDetailBean;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.ActionApply;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.utils.RxQRCode;
import com.prireto.fc.utils.RxTimeTool;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.utils.WebViewUtil;
import com.prireto.fc.view.widgets.dialog.BaseDialog;
import com.prireto.fc.view.widgets.dialog.ConfirmDialog;
import com.prireto.fc.view.widgets.recycleviewdivider.RecycleViewDivider_Home;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.SimpleDateFormat;

/**
 * 义工活动详情
 */
public class VolunteerActionDetailActivity extends BaseActivity {

    /**
     * Extras key for the activity id, read here in initView and also by
     * VolunteerActionSigninActivity.
     */
    public static final String ACTION_ID = "ACTION_ID";
    /**
     * Extras key under which the loaded VolunteerAction is handed to VolunteerApplyActivity.
     */
    public static final String ACTION_INFO = "ACTION_INFO";

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView mTitleRight;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private VolunteerActionDetailAdapter mAdapter;
    private TextView mActionTitle;
    private TextView mTotalNum;
    private TextView mCurrNum;
    private TextView mActionTime;
    private TextView mStartTime;
    private ImageView mActionIcon;
    private ImageView mQrCode;
    /**
     * Last successfully loaded detail, null until the first load; the apply button reads it to
     * choose between cancelling and applying.
     */
    private VolunteerActionDetailBean mVolunteerActionDetailBean;
    /**
     * Id sent with every detail and cancel request; it stays 0 when the launch carried no extras,
     * and Bundle.getInt also returns 0 for a missing key.
     */
    private int mActionId;
    private TextView mActionApply;
    private WebView mWebView;
    private WebView.HitTestResult hitTestResult;
    /**
     * Activity part of the last detail that had one, passed on to the apply screen.
     */
    private VolunteerAction mVolunteerAction;
    private LinearLayout mQrCodeContainer;

    @Override
    public void initView() {
        mTitleText.setText("义工活动详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mActionId = bundle.getInt(ACTION_ID);
        }
    }

    @Override
    public void initData() {
        // Only pull-to-refresh is used, so the grid shows just the records of the one detail
        // response.
        mRefreshLayout.setEnableLoadmore(false);
        // Must run before any detail arrives, because setData writes into mAdapter and into the
        // header views created here.
        initRecyclerView();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getActionDetail();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetching on every resume reloads the registration state whenever the user returns from
        // another screen, such as the apply screen.
        getActionDetail();
    }

    /**
     * 获取活动详情
     */
    private void getActionDetail() {
        showLoadDialog();
        // The id goes as a string, so 42 becomes "42"; on error only the spinners stop and the
        // last shown data stays in place.
        DataManager.getInstance().getActionDetail(new DefaultSingleObserver<VolunteerActionDetailBean>() {
            @Override
            public void onSuccess(VolunteerActionDetailBean volunteerActionDetailBean) {
                super.onSuccess(volunteerActionDetailBean);
                dissLoadDialog();
                // Both paths dismiss the load dialog and end the refresh animation.
                mRefreshLayout.finishRefresh();
                setData(volunteerActionDetailBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                mRefreshLayout.finishRefresh();
            }
        }, mActionId + "");
    }

    private void setData(VolunteerActionDetailBean volunteerActionDetailBean) {
        if (volunteerActionDetailBean == null) {
            return;
        }
        // Records replace the grid contents before the bean is stored, so the grid and the apply
        // button read from the same response.
        mAdapter.setNewData(volunteerActionDetailBean.getRegistionRspPage().getRecords());

        mVolunteerActionDetailBean = volunteerActionDetailBean;

        setHeaderData(mVolunteerActionDetailBean);
    }

    private void setHeaderData(VolunteerActionDetailBean volunteerActionDetailBean) {
        if (volunteerActionDetailBean == null || volunteerActionDetailBean.getActivitiesRsp() == null) {
            return;
        }
        VolunteerAction volunteerAction = volunteerActionDetailBean.getActivitiesRsp();
        mVolunteerAction = volunteerAction;
        mActionTitle.setText(volunteerAction.getTitle());
        mTotalNum.setText("所需人数：" + volunteerAction.getNeedNumber() + "人");
        mCurrNum.setText("已参加：" + volunteerAction.getJoinNumber() + "人");
        // Times are epoch milliseconds formatted as yyyy-MM-dd HH:mm; the first line spans start
        // to activity end, the second spans publish time to sign-up end.
        mActionTime.setText("活动时间：" + RxTimeTool.milliseconds2String(volunteerAction.getStartTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")) + " ~ " +
                RxTimeTool.milliseconds2String(volunteerAction.getActEndTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        mStartTime.setText("报名时间：" + RxTimeTool.milliseconds2String(volunteerAction.getPublishTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")) + " ~ "
                + RxTimeTool.milliseconds2String(volunteerAction.getJoinEndTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        GlideUtils.getInstances().loadNormalImg(this, mActionIcon, volunteerAction.getMainImg());
        // The QR code shows only when the registration status is "1" and an invite code exists;
        // its side is 183dp, converted to pixels for the current screen.
        if ("1".equals(volunteerActionDetailBean.getRegistionStatus()) && !TextUtils.isEmpty(volunteerActionDetailBean.getInviteCode())) {
            mQrCodeContainer.setVisibility(View.VISIBLE);
            RxQRCode.builder(volunteerActionDetailBean.getInviteCode())
                    .backColor(Color.WHITE)
                    .codeColor(Color.BLACK)
                    .codeSide(DensityUtil.dp2px(183))
                    .into(mQrCode);
        } else {
            mQrCodeContainer.setVisibility(View.GONE);
        }
        // Background first follows registration status; the branches below for a non-open activity
        // replace it with the grey shape.
        mActionApply.setBackgroundResource("1".equals(volunteerActionDetailBean.getRegistionStatus()) ? R.drawable.shape_login_btn_71b7ed : R.drawable.shape_login_btn);
        // Button state by actStatus: 1 lets the user apply or cancel depending on registration
        // status, and 0 means sign-up has not opened. Any other value is read as ended when isOver
        // is 1 and as closed otherwise, so actStatus 2 with isOver 0 shows 报名已截止 and ignores taps.
        if (volunteerActionDetailBean.getActivitiesRsp().getActStatus() == 1) {
            mActionApply.setText("1".equals(volunteerActionDetailBean.getRegistionStatus()) ? "取消报名" : "我要报名");
            mActionApply.setClickable(true);
        } else {
            if (volunteerActionDetailBean.getActivitiesRsp().getActStatus() == 0) {
                mActionApply.setText("报名未开始");
                mActionApply.setClickable(false);
                mActionApply.setBackgroundResource(R.drawable.shape_login_btn_grey);
            } else {
                if (volunteerActionDetailBean.getActivitiesRsp().getIsOver() == 1) {
                    mActionApply.setText("活动已结束");
                    mActionApply.setClickable(false);
                    mActionApply.setBackgroundResource(R.drawable.shape_login_btn_grey);
                } else {
                    mActionApply.setText("报名已截止");
                    mActionApply.setClickable(false);
                    mActionApply.setBackgroundResource(R.drawable.shape_login_btn_grey);
                }
            }
        }
        // The HTML description is loaded last, into the header's WebView.
        WebViewUtil.loadHtml(mWebView, volunteerAction.getContentz());
    }

    private void initRecyclerView() {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider_Home(DensityUtil.dp2px(10), DensityUtil.dp2px(20)));
        mAdapter = new VolunteerActionDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        initHeaderView();
    }

    private void initHeaderView() {
        // Inflated without a parent and handed to the adapter as its header, so these field
        // references stay valid for setHeaderData on every later load.
        View view = View.inflate(this, R.layout.layout_volunteer_action_detail_header, null);
        mActionTitle = view.findViewById(R.id.tv_volunteer_action_title);
        mTotalNum = view.findViewById(R.id.tv_volunteer_action_total_num);
        mCurrNum = view.findViewById(R.id.tv_volunteer_action_curr_num);
        mActionTime = view.findViewById(R.id.tv_volunteer_action_time);
        mStartTime = view.findViewById(R.id.tv_volunteer_join_start_time);
        mActionIcon = view.findViewById(R.id.iv_volunteer_action_icon);
        mActionApply = view.findViewById(R.id.tv_volunteer_action_apply);
        mWebView = view.findViewById(R.id.webView);
        WebViewUtil.setWebView(mWebView, UIUtils.getContext());
        mQrCodeContainer = view.findViewById(R.id.ll_qr_code_container);
        mQrCode = view.findViewById(R.id.iv_qr_code);
        mActionApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mVolunteerActionDetailBean is null until the first successful load, so a tap
                // before then does nothing.
                if (mVolunteerActionDetailBean == null) return;
                // Status "1" is treated as registered, so a tap offers cancelling. Otherwise the
                // apply screen opens with mVolunteerAction, which is still null if no load has
                // carried activity data.
                if ("1".equals(mVolunteerActionDetailBean.getRegistionStatus())) {
                    cancleApplyDialog();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ACTION_INFO, mVolunteerAction);
                    gotoActivity(VolunteerApplyActivity.class, false, bundle);
                }
            }
        });
        mAdapter.addHeaderView(view);
    }

    /**
     * 取消报名确认框
     */
    private void cancleApplyDialog() {
        // Only the confirm listener calls cancelApply; the dialog itself sends no request.
        ConfirmDialog cancelDialog = new ConfirmDialog(this);
        cancelDialog.setYesOnclickListener("确定", new BaseDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                cancelApply();
            }
        });
        cancelDialog.setCancelText("取消");
        cancelDialog.setTitle("提示");
        cancelDialog.setMessage("确定要取消报名吗");
        cancelDialog.show();
    }

    /**
     * 取消报名
     */
    private void cancelApply() {
        // The cancel request carries just the activity id; on success a toast shows and the detail
        // is fetched again, so the button and the QR code update.
        ActionApply actionApply = new ActionApply();
        actionApply.setActivityId(mActionId);
        DataManager.getInstance().actionCancelApply(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ToastUtil.showToast("取消报名成功");
                getActionDetail();
            }

            @Override
            public void onError(Throwable e) {
                // An error still counts as a successful cancel when the shared ApiException
                // instance reports success; the same toast and refetch then happen before the base
                // error handling runs.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("取消报名成功");
                    getActionDetail();
                }
                super.onError(e);
            }
        }, actionApply);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                Bundle bundle = new Bundle();
                // The sign-in screen gets the same id under ACTION_ID.
                bundle.putInt(ACTION_ID, mActionId);
                gotoActivity(VolunteerActionSigninActivity.class, false, bundle);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_detail_layout;
    }

    @Override
    protected void onDestroy() {
        // The header WebView is torn down before the activity itself is destroyed; it is null only
        // if the header was never inflated.
        if (mWebView != null) {
            WebViewUtil.destroyWebView(mWebView);
        }
        super.onDestroy();
    }
}
