/*
 * Shows the user's points record screen. A header shows two totals from the "user_info" extra
 * above a three-page pager of IntegralRecordFragment instances. A segment tab bar and the pager
 * follow each other in both directions, and the title's right button opens IntegralRuleActivity.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prireto.fc.R;
import com.prireto.fc.adapter.MyViewPagerAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.UserInfoBean;
import com.prireto.fc.fragments.IntegralRecordFragment;

import java.util.ArrayList;

public class IntegralRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.tv_amount_integral)
    TextView mAmountIntegral;
    @BindView(R.id.tv_usable_integral)
    TextView mUsableIntegral;
    @BindView(R.id.tl_tab)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Order must match the fragment order built in initViewPager, since tab i drives page i.
     */
    private String[] mTitles = {"全部记录", "收入记录", "支出记录"};
    private UserInfoBean mUserInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_record;
    }

    @Override
    public void initView() {
        mTitleText.setText("积分记录");
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText("积分规则");
    }

    @Override
    public void initData() {
        // The pager is set up before the extras are read; building it does not depend on the user
        // info.
        initViewPager();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mUserInfoBean = (UserInfoBean) extras.getSerializable("user_info");
        }
        // Requires the "user_info" extra; without it mUserInfoBean is null at this read.
        mUsableIntegral.setText("" + mUserInfoBean.getAmount());
        mAmountIntegral.setText("" + mUserInfoBean.getAmountRecharge());

        mTabLayout.setTabData(mTitles);
    }

    private void initViewPager() {
        // Pages 0, 1 and 2 pair with the three titles in mTitles; the two later fragments receive
        // the strings "0" and "1".
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new IntegralRecordFragment());
        list.add(new IntegralRecordFragment("0"));
        list.add(new IntegralRecordFragment("1"));
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // Page 0 matches the tab bar's first tab.
        mViewPager.setCurrentItem(0);

    }

    @Override
    public void initListener() {
        // The tab bar moves the pager and the pager moves the tab bar. This does not loop, because
        // ViewPager does not fire onPageSelected when setCurrentItem targets the page it is
        // already on.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                mViewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                gotoActivity(IntegralRuleActivity.class, false);
                break;
        }
    }


}
