/*
 * Shows a vertically scrolling, paged list of articles for one type id, loads each page through
 * DataManager, and opens the article detail screen when an item is tapped. mPage is shared state.
 * Pull-to-refresh resets it to 1, load-more increments it before the request, and a failed later
 * page decrements it again. setData uses it to decide whether to replace or append the list. Both
 * setData and the listeners depend on the adapter that initRecyclerView creates.
 */
package com.prireto.fc.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.activity.ArticleDetailActivity;
import com.prireto.fc.adapter.ArticleMultipleAdapter;
import com.prireto.fc.base.BaseFragment;
import com.prireto.fc.bean.ArticleBean;
import com.prireto.fc.bean.ArticleListDataBean;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint check is suppressed because this fragment takes its type through a constructor argument;
 * the constructor also keeps it in the arguments, so a fragment the system recreates gets it back.
 */
@SuppressLint("ValidFragment")
public class ArticleMultipleFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private ArticleMultipleAdapter mAdapter;

    private List<ArticleBean> mList;

    /**
     * Page numbers start at 1; any value of 1 or less counts as the first page in setData.
     */
    private int mPage = 1;

    private int mPageSize = 10;

    /**
     * Sent as the "id" request parameter; it stays 0 if no arguments supply it.
     */
    private int type;

    public ArticleMultipleFragment() {
    }

    public ArticleMultipleFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments restores the same type when the system recreates the fragment
        // through the no-argument constructor.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_layout;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getArticleListData();
    }

    private void getArticleListData() {
        // All values are sent as strings; for example, page 2, size 10 and type 5 become current
        // "2", size "10" and id "5".
        Map map = new HashMap<>();
        map.put("current", mPage + "");
        map.put("size", mPageSize + "");
        map.put("id", type + "");

        DataManager.getInstance().getArticleListData(new DefaultSingleObserver<ArticleListDataBean>() {
            @Override
            public void onSuccess(ArticleListDataBean bean) {
                super.onSuccess(bean);
                // A reply that arrives after the screen was left has no view to show in.
                if (getView() == null) return;
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) return;
                // On failure the refresh or load-more indicator is ended for the current page so
                // it does not keep spinning, and a failed next page is asked for again.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // If load-more for page 2 fails, mPage returns to 1, so the next load-more
                // requests page 2 again; a failed first page stays at 1.
                if (mPage > 1) mPage--;
            }
        }, map);

    }

    private void setData(ArticleListDataBean bean) {
        // A null bean or null records leaves the list untouched and only ends the indicator.
        if (bean != null && bean.getRecords() != null) {
            // The first page replaces the adapter's contents and later pages are appended.
            if (mPage <= 1) {
                mAdapter.setNewData(bean.getRecords());
                mRefreshLayout.finishRefresh();
                // Load-more is re-enabled after a refresh.
                mRefreshLayout.setEnableLoadmore(true);
            } else {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.setEnableRefresh(true);
                mAdapter.addData(bean.getRecords());
            }
            // If bean.getPages() is 3, loading page 3 marks the list as having no more data; a
            // reported page count of 0 does the same on page 1.
            if (mPage >= bean.getPages()) {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
        }
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears the no-more-data state set in setData, so load-more works again after a
                // refresh.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getArticleListData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPage++;
                getArticleListData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL
                , R.drawable.shape_divider_f4f4f4_5);
        mRecyclerView.addItemDecoration(decoration);
        mList = new ArrayList<>();
        // The adapter starts with null data and gets its rows only from setData.
        mAdapter = new ArticleMultipleAdapter(getActivity(),null);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every item is an ArticleBean, and its id reaches the detail
                // screen under the key "article_id".
                ArticleBean bean = (ArticleBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("article_id", bean.getId());
                gotoActivity(ArticleDetailActivity.class, false, bundle);
            }
        });
    }

}
