/*
 * Shows a paged list of collected articles loaded through DataManager, with pull-to-refresh,
 * load-more, opening an article and deleting a collection entry. mPage is the one shared cursor.
 * onResume and refresh set it to 1, load-more raises it before the request, and a failed request
 * lowers it again. Every successful response goes through setData, which replaces the rows for
 * page 1 and appends them for later pages. A tapped entry is removed from the adapter only after
 * the delete call returns.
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

public class MyCollectActivity extends BaseActivity {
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
     * Rows asked for per request, sent as "size". This class never changes it.
     */
    private int mPageSize = 10;

    /**
     * Created empty in initRecyclerView, filled by setData and shrunk by deleteArticleCollect.
     */
    private MyDianzanAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("我的收藏");
    }

    @Override
    public void initData() {
        // No fetch is made here, because onResume does all of the loading.
        initRecyclerView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched on every resume, so it stays current after coming back from an
        // article detail, starting again from the first page.
        mRefreshLayout.resetNoMoreData();
        mPage = 1;
        getMyCollectListData();
    }

    private void getMyCollectListData() {
        // Both values are sent as strings. For example, page 2 with size 10 becomes current="2"
        // and size="10".
        Map<String, String> params = new HashMap<>();
        params.put("current", mPage + "");
        params.put("size", mPageSize + "");
        DataManager.getInstance().getMyCollectListData(new DefaultSingleObserver<MyCommentDataBean>() {
            @Override
            public void onSuccess(MyCommentDataBean data) {
                super.onSuccess(data);
                setData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the refresh or load-more animation is ended, and mPage goes back so
                // the next load-more asks for the failed page again.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage > 1) mPage--;
            }
        }, params);
    }

    private void setData(MyCommentDataBean data) {
        // A null body or a null record list leaves the adapter untouched and only ends the
        // refresh or load-more indicator.
        if (data == null || data.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        // Page 1, from resume or refresh, replaces the rows and turns load-more back on. A later
        // page is appended, so 10 rows become 20 on page 2, and refresh is re-enabled.
        if (mPage <= 1) {
            mAdapter.setNewData(data.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(data.getRecords());
        }
        // Once the last page arrives, for example page 3 of 3, load-more is marked as exhausted;
        // so is an empty list, whose page count may be 0.
        if (mPage >= data.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears an earlier no-more-data state. Without this, load-more would stay
                // exhausted after the list had once reached its last page.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getMyCollectListData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request so that setData compares the page it
                // actually asked for. onError lowers it again if the request fails.
                mPage++;
                getMyCollectListData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(this, RecyclerView.VERTICAL, R.drawable.shape_divider_f5f5f5_10);
        mRecyclerView.addItemDecoration(decoration);
        // Starts with null data and shows rows once the first response reaches setData.
        mAdapter = new MyDianzanAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The content area opens the article. Each of the three right-side ids runs the
                // same delete.
                switch (view.getId()) {
                    case R.id.content:
                        Bundle bundle = new Bundle();
                        // The item is cast to ArticleBean, so every row of this adapter must hold
                        // one. Its id is passed under the key "article_id".
                        bundle.putString("article_id", ((ArticleBean) adapter.getItem(position)).getArttileId());
                        gotoActivity(ArticleDetailActivity.class, false, bundle);
                        break;
                    case R.id.right_multiple:
                    case R.id.right_simple:
                    case R.id.right_video:
                        deleteArticleCollect(adapter, position);
                        break;
                }
            }
        });
    }

    private void deleteArticleCollect(BaseQuickAdapter adapter, int position) {
        // The bean is taken before the request, so both callbacks search for this object rather
        // than trusting the old position.
        ArticleBean articleBean = (ArticleBean) adapter.getItem(position);
        DataManager.getInstance().deleteArticleCollect(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // The row captured at tap time is removed where it is now, as the list may have
                // changed while the request was running.
                int index = adapter.getData().indexOf(articleBean);
                if (index >= 0) {
                    adapter.getData().remove(index);
                    mAdapter.notifyItemRemoved(index);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error while the shared ApiException instance reports success is handled like
                // onSuccess, and the row is removed the same way.
                if (ApiException.getInstance().isSuccess()) {
                    int index = adapter.getData().indexOf(articleBean);
                    if (index >= 0) {
                        adapter.getData().remove(index);
                        mAdapter.notifyItemRemoved(index);
                    }
                }
            }
        }, articleBean.getArttileId());
    }

    @OnClick({R.id.iv_title_back,
    })
    public void onClick(View view) {
        // Only the back arrow is wired to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
}
