/*
 * Shows a paged, pull-to-refresh list of volunteer activity reports as article rows and opens a
 * report's detail screen when a row is tapped. initData loads the first page. The refresh listener
 * resets mPage to 1, and the load-more listener raises it; both then call activitiesReport, which
 * posts the page and size in a map and hands the reply to setData. mPage is shared by the
 * listeners and the callbacks: setData reads it to choose between replacing and appending rows,
 * and onError lowers it after a failed load-more so the same page is asked for again.
 */
package com.prireto.fc.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.activity.VolunteerReportDetailActivity;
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

import java.util.HashMap;
import java.util.Map;

/**
 * 活动报导: the paged list of volunteer activity reports, shown as articles.
 */
public class VolunteerReportFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private ArticleMultipleAdapter mAdapter;
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_layout;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new CustomDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_divider_f4f4f4_5));
        mAdapter = new ArticleMultipleAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked item is cast to ArticleBean, so the adapter must hold only that
                // type; its id is a String and travels under ARTICLE_ID.
                bundle.putString(VolunteerReportDetailActivity.ARTICLE_ID, ((ArticleBean) adapter.getItem(position)).getId());
                gotoActivity(VolunteerReportDetailActivity.class, false, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        activitiesReport();
    }

    private void activitiesReport() {
        Map<String, Object> map = new HashMap<>();
        // Paging travels as a map holding Integer values, not as the string fields of a request
        // bean.
        map.put("current", mPage);
        map.put("size", mPageSize);
        DataManager.getInstance().activitiesReport(new DefaultSingleObserver<ArticleListDataBean>() {
            @Override
            public void onSuccess(ArticleListDataBean bean) {
                super.onSuccess(bean);
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // Undoes the increment made in onLoadmore so a failed page is retried; page 1 is
                // never lowered.
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    private void setData(ArticleListDataBean bean) {
        // A null reply or record list still ends the refresh or load-more state through
        // finishLoadData, so the spinner does not stay on.
        if (bean == null || bean.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        // Page 1 replaces all rows and turns load-more back on; later pages are appended.
        if (mPage <= 1) {
            mAdapter.setNewData(bean.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mAdapter.addData(bean.getRecords());
        }
        // If getPages() returns 4, load-more closes once page 4 arrives; a value of 0 closes it
        // right after page 1.
        if (mPage >= bean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reopens load-more that an earlier last page closed, before the counter restarts
                // at 1.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                activitiesReport();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request so activitiesReport and setData see the page being
                // fetched.
                mPage++;
                activitiesReport();
            }
        });
    }
}
