/*
 * Shows a paged, pull-to-refresh list of volunteer activities and opens an activity's detail
 * screen when a row is tapped. initData loads the first page. The refresh listener resets mPage to
 * 1, and the load-more listener raises it; both then call getActionData, which sends mPage and
 * mPageSize as strings and hands the reply to setData. mPage is shared by the listeners and the
 * callbacks: setData reads it to choose between replacing and appending rows, and onError lowers
 * it again after a failed load-more.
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
import com.prireto.fc.activity.VolunteerActionDetailActivity;
import com.prireto.fc.adapter.MyVolunteerAdapter;
import com.prireto.fc.base.BaseFragment;
import com.prireto.fc.bean.VolunteerAction;
import com.prireto.fc.bean.VolunteerActionBean;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.PageModel;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 活动报名: the paged list of volunteer activities.
 */
public class VolunteerActionFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private MyVolunteerAdapter mAdapter;
    /**
     * 1-based number of the page being requested; it stays 1 for the first load and after a
     * refresh.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_layout;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new CustomDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_divider_f5f5f5_1));
        mAdapter = new MyVolunteerAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked item is cast to VolunteerAction, so the adapter must hold only that
                // type; its int id travels to the detail screen under ACTION_ID.
                bundle.putInt(VolunteerActionDetailActivity.ACTION_ID, ((VolunteerAction) adapter.getItem(position)).getId());
                gotoActivity(VolunteerActionDetailActivity.class, false, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        getActionData();
    }

    private void getActionData() {
        PageModel pageModel = new PageModel();
        pageModel.setCurrent(mPage + "");
        pageModel.setSize(mPageSize + "");
        DataManager.getInstance().getActionData(new DefaultSingleObserver<VolunteerActionBean>() {
            @Override
            public void onSuccess(VolunteerActionBean bean) {
                super.onSuccess(bean);
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // Undoes the increment made in onLoadmore, so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (mPage > 1) mPage--;
            }
        }, pageModel);
    }

    private void setData(VolunteerActionBean bean) {
        // A null reply or record list still ends the refresh or load-more state through
        // finishLoadData, so the spinner does not stay on.
        if (bean == null || bean.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        // Page 1, from the first load or a refresh, replaces all rows and turns load-more back on;
        // any later page is appended.
        if (mPage <= 1) {
            mAdapter.setNewData(bean.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mAdapter.addData(bean.getRecords());
        }
        // The last page closes load-more: if getPages() returns 3, it closes once page 3 arrives,
        // and a value of 0 closes it right after page 1, since 1 >= 0.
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
                getActionData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request so getActionData and setData both see the page being
                // fetched.
                mPage++;
                getActionData();
            }
        });
    }
}
