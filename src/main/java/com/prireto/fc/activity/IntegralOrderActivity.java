/*
 * Shows the order list as three swipeable tabs, each page an IntegralOrderFragment: one built with
 * no argument and two built with "0" and "1". initView sets the title and builds the pager, then
 * binds the tab strip to the pager using mTitles.
 */
package com.prireto.fc.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.prireto.fc.R;
import com.prireto.fc.adapter.MyViewPagerAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.fragments.IntegralOrderFragment;

import java.util.ArrayList;

public class IntegralOrderActivity extends BaseActivity {


    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Titles pair with pages by index, so this array and the fragment list in initViewPager must
     * keep the same length and order.
     */
    private String[] mTitles = {"全部", "待发货", "待收货"};


    @Override
    public int getLayoutId() {
        return R.layout.integral_order_layout;
    }

    @Override
    public void initView() {
        tvTitleText.setText("全部订单");
        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new IntegralOrderFragment());
        // The "0" and "1" arguments match the status codes that IntegralOrderDetailActivity shows
        // as 待发货 and 待收货, which are also the titles on these tabs.
        fragmentList.add(new IntegralOrderFragment("0"));
        fragmentList.add(new IntegralOrderFragment("1"));
        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        //关联
        mTabLayout.setViewPager(mViewPager, mTitles);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            default:
                break;
        }
    }
}
