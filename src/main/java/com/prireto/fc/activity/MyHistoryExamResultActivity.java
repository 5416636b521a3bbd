/*
 * Shows the user's past exam results as a paged list under a header view, 10 records per request
 * to DataManager. mPage is the shared state: onResume and pull-to-refresh reset it to 1, load-more
 * raises it before the request, and a failed request lowers it again. On success the refresh or
 * load-more indicator is stopped first, then setData replaces or appends rows according to mPage.
 * setData uses mAdapter, which initRecyclerView creates, so the adapter must exist before any
 * response is handled.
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
import com.prireto.fc.adapter.MyHistoryExamResultAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.HistoryResultBean;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的历史记录成绩页面
 */
public class MyHistoryExamResultActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Created in initRecyclerView with a header view added; holds the records of every page loaded
     * since the last reset to page 1.
     */
    private MyHistoryExamResultAdapter mAdapter;
    /**
     * One-based page number sent as "current"; it also tells setData and finishLoadData whether a
     * response came from a refresh or a load-more.
     */
    private int mPage = 1;
    /**
     * Sent as "size" on every request and never changed.
     */
    private int mPageSize = 10;

    @Override
    public void initView() {
        mTitleText.setText("历史记录");
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from another screen fetches the list again,
        // starting from the first page.
        mRefreshLayout.resetNoMoreData();
        mPage = 1;
        getHistoryResult();
    }

    /**
     * 历史考试记录
     */
    private void getHistoryResult() {
        // The loading dialog is dismissed in both callbacks. Values go out as strings, so page 2
        // is sent as current="2", size="10".
        showLoadDialog();
        Map<String,String> queries = new HashMap<>();
        queries.put("current", mPage +"");
        queries.put("size", mPageSize +"");
        DataManager.getInstance().getHistoryResult(new DefaultSingleObserver<HistoryResultBean>(){
            @Override
            public void onSuccess(HistoryResultBean historyResultBean) {
                super.onSuccess(historyResultBean);
                dissLoadDialog();
                // The indicator is stopped before setData so it also stops when setData returns
                // early on a null body.
                finishLoadData();//完成加载刷新
                setData(historyResultBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                finishLoadData();//完成加载刷新
                // A failed load-more gives back its increment, so page 3 failing leaves mPage at
                // 2; a failed first page stays at 1.
                if (mPage > 1) mPage--;
            }
        },queries);
    }

    /**
     * A null bean or a null records list leaves the rows as they are. Page 1 replaces all rows and
     * re-enables load-more; later pages append and re-enable refresh.
     */
    private void setData(HistoryResultBean historyResultBean) {
        if(historyResultBean == null || historyResultBean.getRecords() == null) {
            return;
        }

        if(mPage <= 1) {
            mAdapter.setNewData(historyResultBean.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(historyResultBean.getRecords());
        }
        // Reaching the total page count marks the end. For example, with pages=3, the no-more
        // footer shows once page 3 has loaded; an empty list's 0 pages ends it at once.
        if(mPage >= historyResultBean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();//没有更多的数据
        }
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefreshLayout.resetNoMoreData();//重置没有更多数据的状态
                MyHistoryExamResultActivity.this.mPage = 1;
                getHistoryResult();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request and lowered again if it fails, so the next
                // load-more asks for the same page.
                MyHistoryExamResultActivity.this.mPage += 1;
                getHistoryResult();
            }
        });
    }

    //完成加载刷新
    private void finishLoadData() {
        // The page number decides which indicator to stop: page 1 comes from onResume or
        // pull-to-refresh, any higher page comes from load-more.
        if(mPage <= 1) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
        }
    }

    private void initRecyclerView() {
        //用来标记是横向还是纵向的
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //这里用线性显示 类似于listview
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The divider is inset by 17dp on each side, converted to pixels for the current screen
        // density.
        final CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_divider_dddddd_1);
        decoration.setOffsetLeft(DensityUtil.dp2px(17));
        decoration.setOffsetRight(DensityUtil.dp2px(17));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new MyHistoryExamResultAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        initHeaderView();

    }

    /**
     * Inflated with no parent and added once, above the result rows.
     */
    private void initHeaderView() {
        View headerView = View.inflate(this, R.layout.layout_best_result_head_view, null);
        mAdapter.addHeaderView(headerView);
    }

    @OnClick({ R.id.iv_title_back })
    public void onClick(View view) {
        // Only the back button is bound to this handler; it closes the screen.
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_history_exam_result;
    }
}
