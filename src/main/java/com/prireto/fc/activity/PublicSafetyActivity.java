/*
 * Shows public-safety articles as swipeable tabs. It asks the server for article types with kind
 * publicSaftey, then builds one tab and one ArticleMultipleFragment per returned type. Titles and
 * fragments are built in the same loop, so title i names the page at pager position i. Nothing is
 * shown if the request fails or returns no types.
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
import com.prireto.fc.fragments.ArticleMultipleFragment;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共安全
 */
public class PublicSafetyActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout_layout_width95;
    }

    @Override
    public void initView() {
        mTitleText.setText("公共安全");
    }

    @Override
    public void initData() {
        getArticleType();
    }

    @Override
    public void initListener() {
    }


    /**
     * 获取文章类型
     */
    private void getArticleType() {
        Map<String, String> map = new HashMap<>();
        map.put("kind", "publicSaftey");

        DataManager.getInstance().getArticleType(new DefaultSingleObserver<List<ArticleTypeBean>>() {
            @Override
            public void onSuccess(List<ArticleTypeBean> articleTypeBeans) {
                super.onSuccess(articleTypeBeans);
                setData(articleTypeBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                // Beyond the base handling, an error leaves the pager without an adapter and the
                // tabs empty.
                super.onError(throwable);

            }
        }, map);
    }

    private void setData(List<ArticleTypeBean> list) {
        // A null or empty list leaves the pager and the tabs untouched.
        if (list == null || list.size() == 0) {
            return;
        }
        String[] data = new String[list.size()];
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            data[i] = list.get(i).getType();
            // Each fragment receives its type's id, matching the title stored at data[i].
            fragments.add(new ArticleMultipleFragment(list.get(i).getId()));
        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // setViewPager with a titles array needs one title per adapter page; the shared loop makes
        // both lengths equal.
        mTabLayout.setViewPager(mViewPager, data);
    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
