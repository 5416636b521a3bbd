/*
 * Shows a user's point record as a paged vertical list with pull-to-refresh and load-more.
 * initView builds the RecyclerView and its adapter, and initData asks DataManager for the first
 * page. The refresh and load-more listeners reset or advance mPage before asking again. Each
 * request carries mPage, mPageSize and, when set, mType as inOut, and each reply goes to setData,
 * which replaces the list on page 1 and appends on later pages. mPage is the state all these paths
 * share, and a failed request gives back a page that load-more had taken.
 */
package com.prireto.fc.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.prireto.fc.R;
import com.prireto.fc.adapter.IntegralRecordAdapter;
import com.prireto.fc.base.BaseFragment;
import com.prireto.fc.bean.IntegralRecordBean;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.IntegralRecordRequestBean;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * @ClassName IntegralRecordFragment
 * @Description 积分记录
 */
public class IntegralRecordFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * 1-based page number sent as current: page 1 replaces the list and any higher page appends to
     * it.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    /**
     * When null or empty, the request goes out without inOut.
     */
    private String mType;
    private IntegralRecordAdapter mAdapter;

    public IntegralRecordFragment() {

    }

    /**
     * mType is also kept in the arguments, so a fragment the system recreates through the no-arg
     * constructor gets it back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public IntegralRecordFragment(String type) {
        this.mType = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getIntegralRecordData();
    }

    private void getIntegralRecordData() {
        IntegralRecordRequestBean integralRecordRequestBean = new IntegralRecordRequestBean();
        // Both numbers go out as strings, so mPage 2 becomes "2" and mPageSize 10 becomes "10".
        integralRecordRequestBean.setCurrent(mPage + "");
        integralRecordRequestBean.setSize(mPageSize + "");
        if (!TextUtils.isEmpty(mType)) {
            integralRecordRequestBean.setInOut(mType);
        }
        // The request is asynchronous, and the observer below runs later for either outcome.
        DataManager.getInstance().getIntegralRecordData(new DefaultSingleObserver<IntegralRecordBean>() {
            @Override
            public void onSuccess(IntegralRecordBean integralRecordBean) {
                super.onSuccess(integralRecordBean);
                // A reply that arrives after the screen was left has no view to show in.
                if (getView() == null) return;
                setData(integralRecordBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) return;
                // Failure finishes the refresh or load-more spinner for the current page so the
                // list does not stay stuck loading, and a failed next page is asked for again.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage > 1) mPage--;
            }
        }, integralRecordRequestBean);
    }

    private void setData(IntegralRecordBean bean) {
        // A null body or list leaves the list untouched and only ends the spinner.
        if (bean == null || bean.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        //如果当前为第1页
        if (mPage <= 1) {
            // Page 1, reached by the first load or by pull-to-refresh, replaces all adapter data.
            mAdapter.setNewData(bean.getRecords());

            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
            // Only the pages count from the reply decides whether more remain; with pages 3 on
            // page 1, an earlier no-more-data state is cleared so load-more works again.
            if (mPage != bean.getPages()) {
                mRefreshLayout.resetNoMoreData();
            }
        } else {
            mRefreshLayout.finishLoadmore();
            // Later pages turn pull-to-refresh back on and append their rows after the ones
            // already shown.
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(bean.getRecords());
        }

        // Reaching or passing the last page stops load-more: with pages 3, loading page 3 marks
        // all data as loaded, and a reply with pages 0 does so even on page 1.
        if (mPage >= bean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();// Notice:调用之后处于"已完成加载全部数据状态"，调用resetNoMoreData可恢复
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_record;
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the no-more-data state and going back to page 1 makes setData take the
                // replace branch.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getIntegralRecordData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // mPage is raised before the request; a failed request lowers it again.
                mPage++;
                getIntegralRecordData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // Divider drawn between rows, inset 17dp on each side after dp-to-px conversion.
        CustomDividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_divider_f5f5f5_1);
        customDividerItemDecoration.setOffsetLeft(DensityUtil.dp2px(17));
        customDividerItemDecoration.setOffsetRight(DensityUtil.dp2px(17));
        mRecyclerView.addItemDecoration(customDividerItemDecoration);

        // setData writes to mAdapter, so this must have run before any reply is handled.
        mAdapter = new IntegralRecordAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
    }

}
