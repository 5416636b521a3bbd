/*
 * Shows a paged list of liked articles loaded through DataManager, with pull-to-refresh,
 * load-more, opening an article and deleting a like record. Unlike the collection screen, it loads
 * once when created, behind a dialog, and not on every resume. mPage is the shared cursor: refresh
 * sets it to 1, load-more raises it before the request, and a failure lowers it again. setData
 * replaces the rows for page 1 and appends them for later pages.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.prireto.fc.bean.MyCommentDataBean;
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

public class MyDianzanActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The page that was requested or last loaded, starting at 1, and sent as "current".
     */
    private int mPage = 1;
    /**
     * Rows per request, sent as "size" and never changed here.
     */
    private int mPageSize = 10;

    /**
     * Created in initRecyclerView. initListener dereferences it, so initData must have run first.
     */
    private MyDianzanAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("我的点赞");
    }

    @Override
    public void initData() {
        initRecyclerView();
        // The dialog is shown only here, but both callbacks dismiss it on every response,
        // including those from refresh and load-more.
        showLoadDialog();
        getMyThumbsUpListData();
    }

    private void getMyThumbsUpListData() {
        Map<String, String> params = new HashMap<>();
        // Values are sent as strings, so page 3 becomes current="3".
        params.put("current", mPage + "");
        params.put("size", mPageSize + "");
        DataManager.getInstance().getMyThumbsUpListData(new DefaultSingleObserver<MyCommentDataBean>() {
            @Override
            public void onSuccess(MyCommentDataBean data) {
                super.onSuccess(data);
                setData(data);
                dissLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                // On failure the spinner is stopped and mPage goes back, so the next load-more
                // asks for the failed page again.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage > 1) mPage--;
            }
        }, params);
    }

    private void setData(MyCommentDataBean data) {
        // A null body or null records returns early, finishing only the refresh or load-more.
        if (data == null || data.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        // Page 1 replaces the rows and re-enables load-more. Page 2 onward appends them, so 10
        // rows become 20, and re-enables refresh.
        if (mPage <= 1) {
            mAdapter.setNewData(data.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(data.getRecords());
        }
        // Reaching the page count, for example page 2 of 2 (or an empty list's 0 pages), marks
        // load-more as finished.
        if (mPage >= data.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any no-more-data state so that load-more works again after refreshing.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getMyThumbsUpListData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request so that setData checks the page it asked for. onError
                // lowers it again on failure.
                mPage++;
                getMyThumbsUpListData();
            }
        });
        // Registered here rather than in initRecyclerView, so this depends on mAdapter already
        // existing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row must hold an ArticleBean. The cast happens before the id check, so it
                // applies to any child view that is tapped.
                ArticleBean item = (ArticleBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.content:
                        Bundle bundle = new Bundle();
                        bundle.putString("article_id", item.getArttileId());
                        gotoActivity(ArticleDetailActivity.class, false, bundle);
                        break;
                    case R.id.right_multiple:
                    case R.id.right_simple:
                    case R.id.right_video:
                        // Each of the three right-side ids deletes the like record for this
                        // article id.
                        deleteThumpsUpRecords(item.getArttileId(), adapter, position);
                        break;
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(this, RecyclerView.VERTICAL, R.drawable.shape_divider_f5f5f5_10);
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new MyDianzanAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void deleteThumpsUpRecords(String articleId, BaseQuickAdapter adapter, int position) {
        // The item is captured before the request so that the callbacks can find it again by
        // identity.
        Object item = adapter.getItem(position);
        DataManager.getInstance().deleteThumpsUpRecords(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // The row captured at tap time is removed where it is now, as the list may have
                // changed while the request was pending.
                int index = adapter.getData().indexOf(item);
                if (index >= 0) {
                    adapter.getData().remove(index);
                    mAdapter.notifyItemRemoved(index);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error while the shared ApiException instance reports success still removes
                // the row, the same as onSuccess.
                if (ApiException.getInstance().isSuccess()) {
                    int index = adapter.getData().indexOf(item);
                    if (index >= 0) {
                        adapter.getData().remove(index);
                        mAdapter.notifyItemRemoved(index);
                    }
                }
            }
        }, articleId);
    }

    @OnClick({R.id.iv_title_back,
    })
    public void onClick(View view) {
        // Only the back arrow is wired here, and it finishes the activity.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
}
