/*
 * Shows a titled vertical list of recommended articles in a RecyclerView with inset dividers. The
 * list is filled in initRecyclerView with ten default-constructed ArticleBean entries handed to
 * ArticleMultipleAdapter; initData and initListener add nothing. The back button finishes the
 * activity.
 */
package com.prireto.fc.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.adapter.ArticleMultipleAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ArticleBean;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读推荐
 */
public class RecommendReadActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Wraps the list; no refresh or load listener is set on it here.
     */
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private ArticleMultipleAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("阅读推荐");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);//这里用线性显示 类似于listview
        mRecyclerView.setLayoutManager(mLayoutManager);
        CustomDividerItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_divider_f5f5f5_1);
        // Dividers are inset 14dp on the left and 6dp on the right, converted to pixels for the
        // screen density.
        dividerItemDecoration.setOffsetLeft(DensityUtil.dp2px(14));
        dividerItemDecoration.setOffsetRight(DensityUtil.dp2px(6));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        List<ArticleBean> articleBeans = new ArrayList<>();
        // The same list object goes to the constructor and, after the loop adds ten entries, to
        // setNewData.
        mAdapter = new ArticleMultipleAdapter(this, articleBeans);
        mRecyclerView.setAdapter(mAdapter);
        for (int i = 0; i < 10; i++) {
            articleBeans.add(new ArticleBean());
        }
        mAdapter.setNewData(articleBeans);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
