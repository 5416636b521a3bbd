/*
 * Shows a tabbed pager of article lists. initData asks DataManager for article types with kind
 * newsPolitics, and setData turns each returned type into one tab title and one
 * ArticleMultipleFragment built from that type's id. The pager gets its adapter first, and the tab
 * layout is then attached to it with the titles. A null or empty result leaves both without
 * content. The back button in the title bar finishes the activity.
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

public class NewsOrderActivity extends BaseActivity {

  @BindView(R.id.tv_title_text)
  TextView mTitleText;

  @BindView(R.id.stb_tab_layout)
  SlidingTabLayout mTabLayout;

  @BindView(R.id.viewpager)
  ViewPager mViewPager;

  @Override
  public void initView() {
    mTitleText.setText("政令法规");
  }

  @Override
  public void initData() {
    getArticleType();
  }

  @Override
  public void initListener() {

  }

  private void getArticleType() {
    Map<String, String> map = new HashMap<>();
    map.put("kind", "newsPolitics");
    DataManager.getInstance().getArticleType(new DefaultSingleObserver<List<ArticleTypeBean>>() {
      @Override
      public void onSuccess(List<ArticleTypeBean> articleTypeBeans) {
        super.onSuccess(articleTypeBeans);
        // Tabs are built only on success; on error only the base observer's handling runs, and the
        // pager stays empty.
        setData(articleTypeBeans);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }
    }, map);
  }

  private void setData(List<ArticleTypeBean> articleTypeBeans) {
    if (articleTypeBeans == null || articleTypeBeans.size() == 0) {
      return;
    }

    String[] strings = new String[articleTypeBeans.size()];
    ArrayList<Fragment> fragments = new ArrayList<>();

    // Titles and fragments share index i, so tab i shows the fragment for the i-th type; with
    // three types, both hold three entries in the same order.
    for (int i = 0; i < articleTypeBeans.size(); i++) {
      strings[i] = articleTypeBeans.get(i).getType();
      fragments.add(new ArticleMultipleFragment(articleTypeBeans.get(i).getId()));
    }
    mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragments));
    // Comes after setAdapter because the tab layout pairs the pager adapter's pages with the
    // titles array.
    mTabLayout.setViewPager(mViewPager, strings);
  }

  @OnClick({R.id.iv_title_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_title_back:
        finish();
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_tablayout_layout_width95;
  }
}
