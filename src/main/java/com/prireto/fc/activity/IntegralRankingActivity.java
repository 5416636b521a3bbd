/*
 * Shows a points ranking screen whose tabs depend on the user type in the "user_info" extra, with
 * a header above the pager that shows the current user's own ranking for the selected tab. Each
 * tab's fragment reports its data through the public setTopData(position, bean), which caches it
 * and paints it only when that tab is the selected one. On a page change, the listener records the
 * position, switches which header layout is visible and repaints from the cache. Data that arrives
 * for a hidden tab therefore appears once the user swipes to it.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.prireto.fc.R;
import com.prireto.fc.adapter.MyViewPagerAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.UserInfoBean;
import com.prireto.fc.bean.UserIntegralRankBean;
import com.prireto.fc.fragments.IntegralRankingCommunityFragment;
import com.prireto.fc.fragments.IntegralRankingCompanyFragment;
import com.prireto.fc.fragments.IntegralRankingPersonFragment;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.view.widgets.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IntegralRankingActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rl_person_top)
    RelativeLayout mPersonTop;
    @BindView(R.id.tv_integral_rank_person)
    TextView mPersonIntegralRank;
    @BindView(R.id.tv_user_name_person)
    TextView mPersonUserName;
    @BindView(R.id.tv_integral_person)
    TextView mPersonIntegral;
    @BindView(R.id.iv_user_avatar)
    CircleImageView mPersonUserAcatar;
    @BindView(R.id.rl_other_top)
    RelativeLayout mOtherTop;
    @BindView(R.id.tv_integral_rank_other)
    TextView mOtherIntegralRank;
    @BindView(R.id.tv_user_name_other)
    TextView mOtherUserName;
    @BindView(R.id.tv_integral_other)
    TextView mOtherIntegral;
    @BindView(R.id.rl_zf_top)
    RelativeLayout zfTop;

    private String[] titles;
    private UserInfoBean mUserInfoBean;
    /**
     * Index of the selected page; it starts at 0 to match the pager's first page, so data for tab
     * 0 is painted before any swipe.
     */
    private int mCurrPosition = 0;
    /**
     * Latest rank bean per tab index; a later report for the same index replaces the earlier one.
     */
    private Map<Integer, UserIntegralRankBean> maps = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_ranking;
    }

    @Override
    public void initView() {
        mTitleText.setText("积分排行榜");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The launcher must pass "user_info": getTitles and getFragments read its user type
            // with no null check.
            mUserInfoBean = (UserInfoBean) extras.getSerializable("user_info");
        }
        getTitles();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), getFragments());
        mViewPager.setAdapter(adapter);
        // Titles and fragments come from the same user-type checks, so tab count equals page
        // count; type 6, for example, gives two titles and two fragments.
        mTabLayout.setViewPager(mViewPager, getTitles());

    }

    /**
     * Type 1 gives one tab, type 2 and type 6 give two (the second differs), and every other type
     * gives all three.
     */
    private String[] getTitles() {
        if (mUserInfoBean.getUserType() == 1) {
            return new String[]{"个人排行"};
        } else {
            if (mUserInfoBean.getUserType() == 2) {
                return new String[]{"个人排行", "企业排行"};
            } else if (mUserInfoBean.getUserType() == 6) {
                return new String[]{"个人排行", "社区排行"};
            } else {
                return new String[]{"个人排行", "企业排行", "社区排行"};
            }
        }
    }

    /**
     * Fragments are added in the same order as the titles in getTitles, so page i matches title i.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        if (mUserInfoBean.getUserType() == 1) {
            list.add(new IntegralRankingPersonFragment());
        } else {
            if (mUserInfoBean.getUserType() == 2) {
                list.add(new IntegralRankingPersonFragment());
                list.add(new IntegralRankingCompanyFragment());
            } else if (mUserInfoBean.getUserType() == 6) {
                list.add(new IntegralRankingPersonFragment(false));
                IntegralRankingCommunityFragment fragment = new IntegralRankingCommunityFragment(false);
                // In the two-tab type-6 layout the community fragment is told position 1, its
                // index in this list, instead of the 2 it would hold in the three-tab layout.
                fragment.setPosition(1);
                list.add(fragment);
            } else {
                list.add(new IntegralRankingPersonFragment());
                list.add(new IntegralRankingCompanyFragment());
                list.add(new IntegralRankingCommunityFragment());
            }
        }
        return list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The position is stored before the repaint so that later fragment reports are
                // compared against the newly selected page.
                mCurrPosition = i;
                setTopView(i);
                setTopData(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Page 0 shows the person header. Any other page shows the shared "other" header, except for
     * user type 7, which gets zfTop instead. Type 7 falls into the three-tab branch, so both its
     * company and community pages show zfTop.
     */
    private void setTopView(int position) {

        if (position == 0) {
            mPersonTop.setVisibility(View.VISIBLE);
            mOtherTop.setVisibility(View.GONE);
            zfTop.setVisibility(View.GONE);
        } else {
            if (mUserInfoBean.getUserType() == 7) {
                mPersonTop.setVisibility(View.GONE);
                mOtherTop.setVisibility(View.GONE);
                zfTop.setVisibility(View.VISIBLE);
            } else {
                mPersonTop.setVisibility(View.GONE);
                mOtherTop.setVisibility(View.VISIBLE);
                zfTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every report is cached, but the header is painted only when position equals mCurrPosition,
     * so a reply for a tab the user has left does not overwrite what is shown. Page 0 fills the
     * person header and loads the avatar with Glide; other pages fill the shared header without an
     * avatar.
     */
    public void setTopData(int position, UserIntegralRankBean bean) {
        maps.put(position, bean);
        if (mCurrPosition == position) {
            if (position == 0) {
                mPersonIntegralRank.setText("" + bean.getRank());
                mPersonIntegral.setText("" + bean.getScore());
                mPersonUserName.setText(bean.getUserName());
                GlideUtils.getInstances().loadNormalImg(this, mPersonUserAcatar, bean.getUserHeader());
            } else {
                mOtherIntegralRank.setText("" + bean.getRank());
                mOtherIntegral.setText("" + bean.getScore());
                mOtherUserName.setText(bean.getUserName());
            }
        }
    }

    /**
     * Repaints the header from the cache for a newly selected page. If nothing has been cached for
     * that position yet, it returns and the header keeps whatever text it showed last.
     */
    public void setTopData(int position) {
        UserIntegralRankBean bean = maps.get(position);
        if (bean == null) {
            return;
        }
        if (position == 0) {
            mPersonIntegralRank.setText("" + bean.getRank());
            mPersonIntegral.setText("" + bean.getScore());
            mPersonUserName.setText(bean.getUserName());
            GlideUtils.getInstances().loadNormalImg(this, mPersonUserAcatar, bean.getUserHeader());
        } else {
            mOtherIntegralRank.setText("" + bean.getRank());
            mOtherIntegral.setText("" + bean.getScore());
            mOtherUserName.setText(bean.getUserName());
        }
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

}
