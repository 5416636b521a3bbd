/*
 * Shows two fixed tabs, one VolunteerActionFragment and one VolunteerReportFragment, set up
 * synchronously in initView. An image above the tabs is loaded from a URL fetched in initData. The
 * loading dialog opened before the request is dismissed on both success and error. The image is
 * loaded with GlideUtils only when the returned URL is non-empty; otherwise the view keeps what
 * the layout gives it.
 */
package com.prireto.fc.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.prireto.fc.R;
import com.prireto.fc.adapter.MyViewPagerAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.BgBean;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.fragments.VolunteerActionFragment;
import com.prireto.fc.fragments.VolunteerReportFragment;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;

import java.util.ArrayList;

public class VolunteerActionActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.iv_knowledge)
    ImageView ivKnowledge;
    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * The order must match the fragments added in initView: title 0 labels the action fragment and
     * title 1 labels the report fragment.
     */
    private String[] titles = {"活动报名", "活动报导"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("义工活动");
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new VolunteerActionFragment());
        mFragments.add(new VolunteerReportFragment());
        // The adapter is set before setViewPager because the tab layout reads its page count from
        // the pager's adapter.
        mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragments));
        mTabLayout.setViewPager(mViewPager, titles);
    }

    @Override
    public void initData() {
        getActivityBg();
    }

    @Override
    public void initListener() {

    }

    private void getActivityBg() {
        // The dialog is dismissed in both callbacks below, so it closes whether the request
        // succeeds or fails.
        showLoadDialog();
        DataManager.getInstance().getActivityBg(new DefaultSingleObserver<BgBean>() {
            @Override
            public void onSuccess(BgBean bgBean) {
                super.onSuccess(bgBean);
                dissLoadDialog();
                // TextUtils.isEmpty treats null and the empty string alike, so either one skips
                // the image load.
                if (!TextUtils.isEmpty(bgBean.getImg())) {
                    GlideUtils.getInstances().loadNormalImg(VolunteerActionActivity.this, ivKnowledge, bgBean.getImg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }
        });
    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

}
