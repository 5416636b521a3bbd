/*
 * Shows the comment list returned by getMyCommentListData as a paged list with pull-to-refresh and
 * load-more, opens the commented article when a row's content is tapped, and deletes a comment
 * from its row buttons. mPage is the shared cursor: refresh resets it to 1, load-more raises it
 * before the request, and a failed request steps it back. initRecyclerView must run before the
 * first request, because setData writes into mAdapter. Each response either replaces the list
 * (page 1) or is appended to it, and the reported page count decides when load-more is closed.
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
import com.prireto.fc.adapter.CommentCenterAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ArticleBean;
import com.prireto.fc.bean.MyCommentDataBean;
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
 * describe : 评论中心
 */
public class CommentCenterActivity extends BaseActivity {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private CommentCenterAdapter mAdapter;
    /**
     * 1-based page of the request in flight or of the last one loaded, sent as the string
     * "current"; for example 3 is sent as "3".
     */
    private int mPage = 1;
    /**
     * Page size sent as "size"; it is fixed at 10 and never changes.
     */
    private int mPageSize = 10;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }


    @Override
    public void initView() {
        mTitleText.setText("评论中心");
    }

    @Override
    public void initData() {
        // The adapter is created before the first request so that setData, called from the
        // response, finds mAdapter set.
        initRecyclerView();
        getCommentListData();
    }

    private void getCommentListData() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("current", "" + mPage);
        paramMap.put("size", "" + mPageSize);
        DataManager.getInstance().getMyCommentListData(new DefaultSingleObserver<MyCommentDataBean>() {
            @Override
            public void onSuccess(MyCommentDataBean myCommentDataBean) {
                super.onSuccess(myCommentDataBean);
                setData(myCommentDataBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Ends the spinner and then steps the page back, so the next load-more asks for
                // the same page again: a failure on page 3 leaves mPage at 2, and the next
                // load-more requests 3. Page 1 is never decremented.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage > 1) mPage--;
            }
        }, paramMap);
    }

    private void setData(MyCommentDataBean myCommentDataBean) {
        // A missing body or record list only ends the spinner; the page number is kept and the
        // list is left as it was.
        if (myCommentDataBean == null || myCommentDataBean.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        // Page 1 (the first load or a refresh) replaces the list and reopens load-more; every
        // later page is appended.
        if (mPage <= 1) {
            mAdapter.setNewData(myCommentDataBean.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(myCommentDataBean.getRecords());
        }
        // 数据全部加载完毕
        if (mPage >= myCommentDataBean.getPages()) {
            // With getPages() returning 3, the load that brings page 3 closes load-more; a count
            // of 0 closes it already on page 1.
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新操作（重置页面）
                mRefreshLayout.resetNoMoreData();
                // Together with resetNoMoreData above, starting again at page 1 reopens a
                // load-more that an earlier last page had closed.
                mPage = 1;
                getCommentListData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request so that setData sees the page being loaded; onError
                // lowers it again on failure.
                mPage++;
                getCommentListData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_divider_f5f5f5_10);
        mRecyclerView.addItemDecoration(decoration);
        // Starts with no data; rows arrive only through setData.
        mAdapter = new CommentCenterAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The three delete button ids share one delete path. Tapping the content opens
                // ArticleDetailActivity with the row's getArttileId value as "article_id".
                switch (view.getId()) {
                    case R.id.right_simple:  //删除评论
                    case R.id.right_video:
                    case R.id.right_multiple:
                        articleDeleteComment(adapter, position);
                        break;
                    case R.id.content:  //跳转文章详情
                        Bundle bundle = new Bundle();
                        bundle.putString("article_id", ((ArticleBean) adapter.getItem(position)).getArttileId());
                        gotoActivity(ArticleDetailActivity.class, false, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void articleDeleteComment(final BaseQuickAdapter adapter, final int position) {
        // The item is kept, not the position: by the time the reply arrives, rows may have been
        // removed or the list refreshed. Its index is therefore looked up again, and nothing is
        // removed if it is no longer in the list.
        ArticleBean item = (ArticleBean) adapter.getItem(position);
        DataManager.getInstance().articleDeleteComment(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                ToastUtil.showToast("删除评论成功");
                int index = adapter.getData().indexOf(item);
                if (index >= 0) {
                    adapter.getData().remove(index);
                    mAdapter.notifyItemRemoved(index);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error for which ApiException reports success is handled like a success, and
                // the row is removed in the same way.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("删除评论成功");
                    int index = adapter.getData().indexOf(item);
                    if (index >= 0) {
                        adapter.getData().remove(index);
                        mAdapter.notifyItemRemoved(index);
                    }
                }
            }
        }, item.getId());
    }


    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
}
