/*
 * Shows a paged, pull-to-refresh list of the user's browsing history. initData builds the
 * RecyclerView and adapter before the first request, because setData writes into mAdapter. The
 * refresh listener sets mPage to 1 and the load-more listener increments it. getMyHistoryData then
 * sends mPage with the page size, and the reply goes to setData; a failed request steps mPage
 * back. mPage is the one piece of state shared by the listeners, the request and both callbacks.
 * Tapping a row's content opens the article detail screen, and tapping any of its three right-side
 * views deletes that record on the server and then drops the row.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.adapter.MyDianzanAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ArticleBean;
import com.prireto.fc.bean.HistoryDataBean;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 浏览记录
 **/

public class BrowsingHistoryActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Adapter for the list. It is null until initRecyclerView runs, so setData can only work after
     * initData has built it.
     */
    private MyDianzanAdapter mAdapter;
    /**
     * One-based number of the page most recently requested, sent to the server as "current".
     */
    private int mPage = 1;
    /**
     * Records asked for per request, sent as "size".
     */
    private int mPageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("浏览记录");
    }

    @Override
    public void initData() {
        initRecyclerView();
        getMyHistoryData();
    }

    private void getMyHistoryData() {
        Map<String, String> map = new HashMap<>();
        // Both values go out as decimal strings: page 2 with size 10 becomes "2" and "10".
        map.put("current", "" + mPage);
        map.put("size", "" + mPageSize);

        DataManager.getInstance().getMyHistoryData(new DefaultSingleObserver<HistoryDataBean>() {
            @Override
            public void onSuccess(HistoryDataBean data) {
                super.onSuccess(data);
                setData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the refresh or load-more indicator is closed according to the page
                // that was requested, and a failed page is asked for again on the next load-more.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    /**
     * Page 1 replaces the adapter contents and re-enables load-more; any later page is appended
     * and re-enables pull-to-refresh. A null body or null records list leaves the list untouched
     * and only closes the indicator.
     */
    private void setData(HistoryDataBean data) {
        if (data == null || data.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        if (mPage <= 1) {
            mAdapter.setNewData(data.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(data.getRecords());
        }
        // When the requested page reaches the server's page count, load-more shows its no-more-data
        // state. For example, with 23 records at size 10 there are 3 pages, so the footer stops
        // after page 3.
        if (mPage >= data.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by finishLoadmoreWithNoMoreData; without
                // this, load-more would stay at its end after a refresh.
                mRefreshLayout.resetNoMoreData();
                // Refresh always restarts from page 1, so setData replaces the whole list instead
                // of appending.
                mPage = 1;
                getMyHistoryData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent; onError steps it back if the
                // request fails.
                mPage++;
                getMyHistoryData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        CustomDividerItemDecoration decoration =
                new CustomDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_divider_f5f5f5_10);
        mRecyclerView.addItemDecoration(decoration);
        // The adapter starts with no rows, and setData fills it when page 1 arrives.
        mAdapter = new MyDianzanAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content:
                        Bundle mbudle = new Bundle();
                        // Rows of this adapter hold ArticleBean items, and the detail screen
                        // receives the article id under the key "article_id".
                        ArticleBean articleBean = (ArticleBean) adapter.getItem(position);
                        mbudle.putString("article_id", articleBean.getArttileId());
                        gotoActivity(ArticleDetailActivity.class, false, mbudle);
                        break;
                    // All three right-side views lead to the same delete of the tapped record.
                    case R.id.right_multiple:  //多图文
                    case R.id.right_simple:
                    case R.id.right_video:
                        deleteHistoryData(adapter, position);
                        break;
                }
            }
        });
    }

    /**
     * The row is captured when the tap happens; the callback removes it where it is by then.
     */
    private void deleteHistoryData(BaseQuickAdapter adapter, int position) {
        ArticleBean articleBean = (ArticleBean) adapter.getItem(position);
        DataManager.getInstance().deleteHistoryData(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                super.onSuccess(bean);
                ToastUtil.showToast("删除成功");
                // indexOf matches by equals. If the row is already gone, for example because a
                // refresh replaced the list, index is -1 and nothing is removed.
                int index = adapter.getData().indexOf(articleBean);
                if (index >= 0) {
                    // The backing list is edited directly, so notifyItemRemoved is what makes the
                    // RecyclerView drop that single row.
                    adapter.getData().remove(index);
                    mAdapter.notifyItemRemoved(index);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error still counts as a completed delete when the shared ApiException
                // instance reports success; the same removal as in onSuccess then runs.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("删除成功");
                    int index = adapter.getData().indexOf(articleBean);
                    if (index >= 0) {
                        adapter.getData().remove(index);
                        mAdapter.notifyItemRemoved(index);
                    }
                }
            }
        }, articleBean.getId());
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:  //返回
                // The back arrow closes this screen.
                finish();
                break;
        }
    }
}
