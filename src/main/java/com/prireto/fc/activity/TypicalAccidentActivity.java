/*
 * Builds a tabbed pager of accident article categories fetched once from initData. Each
 * ArticleTypeBean in the response becomes one tab titled by its type and one
 * TypicalAccidentFragment constructed with its id. The tabs exist only after the asynchronous
 * request succeeds; an error or an empty list leaves the pager without an adapter.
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
import com.prireto.fc.bean.ArticleTypeBean;
import com.prireto.fc.fragments.TypicalAccidentFragment;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypicalAccidentActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("典型事故");
    }

    @Override
    public void initData() {
        // The request runs from initData, not onResume, so the categories are not fetched again
        // when the user returns to this screen.
        getArticleType();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void getArticleType() {
        Map<String, String> map = new HashMap<>();
        map.put("kind", "typicalAccident");
        DataManager.getInstance().getArticleType(new DefaultSingleObserver<List<ArticleTypeBean>>() {
            @Override
            public void onSuccess(List<ArticleTypeBean> articleTypeBeans) {
                super.onSuccess(articleTypeBeans);
                setData(articleTypeBeans);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }


    private void setData(List<ArticleTypeBean> articleTypeBeans) {
        // A null or empty response returns early, leaving the pager without an adapter and the tab
        // layout unbound.
        if (articleTypeBeans == null || articleTypeBeans.size() == 0) return;
        // Titles and fragments are filled at the same index, so tab i always shows fragment i; for
        // example, three categories give titles 0 to 2 and fragments 0 to 2.
        String[] tabTitle = new String[articleTypeBeans.size()];
        ArrayList<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < articleTypeBeans.size(); i++) {
            tabTitle[i] = articleTypeBeans.get(i).getType();
            TypicalAccidentFragment fragment = new TypicalAccidentFragment(articleTypeBeans.get(i).getId());
            mFragments.add(fragment);
        }
        // The adapter is set first because the tab layout takes its pages from the pager's adapter
        // and expects the titles array to match the page count.
        mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragments));
        mTabLayout.setViewPager(mViewPager, tabTitle);
    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

}
