/*
 * Shows a paged list of points records, filtered by a status type when one is given, with
 * pull-to-refresh and load-more. initData starts an automatic refresh, and its listener sets mPage
 * to 1 and calls billList, while load-more raises mPage before calling it. Replies go through
 * setData, which replaces or appends rows and sets the end-of-list state from the page count.
 * Tapping a row opens its detail screen, and an OK result from that screen refreshes the list.
 */
package com.prireto.fc.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.activity.IntegralOrderDetailActivity;
import com.prireto.fc.adapter.IntegralOrderAdapter;
import com.prireto.fc.base.BaseFragment;
import com.prireto.fc.bean.IntegralOrderBean;
import com.prireto.fc.bean.IntegralOrderData;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.autoview.EmptyView;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分记录
 */
public class IntegralOrderFragment extends BaseFragment {
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private IntegralOrderAdapter mAdapter;
    /**
     * Status filter sent to the server; null or empty means no filter.
     */
    private String mType;

    /**
     * Used when the system recreates the fragment; mType then comes back from the arguments in
     * onCreate.
     */
    public IntegralOrderFragment(){
    }

    /**
     * The argument is also kept in the arguments, so a fragment the system recreates through the
     * no-argument constructor gets it back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public IntegralOrderFragment(String type){
        mType = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Sets the same value the constructor stored, or restores it after recreation.
            mType = getArguments().getString("type");
        }
    }
    /**
     * 初始化
     */
    protected void initView() {
        initRecyclerView();
    }

    /**
     * 获取数据
     */
    protected void initData() {
        // Runs the refresh listener set in initListener, which loads page 1.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Current page, starting at 1: refresh resets it, load-more raises it, and a failed later page
     * lowers it again.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    /**
     * 积分订单列表
     */
    private void billList() {
        // Values go into the map as Integer, not as strings. status is added only for a non-empty
        // type, so page 1 with no filter sends just current 1 and size 10.
        Map<String, Object> map = new HashMap<>();
        map.put("current", mPage);
        map.put("size", mPageSize);
        if(!TextUtils.isEmpty(mType)){
            map.put("status", mType);
        }
        DataManager.getInstance().billList(new DefaultSingleObserver<IntegralOrderBean>() {
            @Override
            public void onSuccess(IntegralOrderBean data) {
                super.onSuccess(data);
                // A reply that arrives after the screen was left has no view to show in.
                if (getView() == null) return;
                setData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) return;
                // On failure the spinner is handed to UIUtils.finishLoadData for the current page,
                // and a failed next page is asked for again.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // For example, a failed page 2 goes back to 1, so the next pull asks for page 2
                // again.
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    private void setData(IntegralOrderBean data) {
        // When the body or its records are null, only the spinner is finished.
        if(data==null||data.getRecords()==null){
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        // Page 1 replaces the rows and re-enables load-more; later pages are appended after the
        // existing rows.
        if (mPage <= 1) {
            mAdapter.setNewData(data.getRecords());
            // The empty view is set only when page 1 comes back with no records.
            if (data.getRecords().isEmpty()) {
                mAdapter.setEmptyView(new EmptyView(getActivity()));
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
            // With 4 pages, page 1 resets the no-more flag and page 4 marks the end below. With 0
            // pages, 1 >= 0 marks the end at once.
            if (mPage != data.getPages()) mRefreshLayout.resetNoMoreData();

        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(data.getRecords());

        }
        if (mPage >= data.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * 点击
     */
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The no-more flag is cleared before refetching so load-more works again after a
                // full list.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                billList();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPage++;
                billList();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_divider_f5f5f5_1);
        // The divider is inset by 17 dp on each side.
        decoration.setOffsetLeft(DensityUtil.dp2px(17));
        decoration.setOffsetRight(DensityUtil.dp2px(17));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new IntegralOrderAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the record id under "id" and is started with request code
                // 1, the code onActivityResult checks.
                IntegralOrderData itemBean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", itemBean.getId());
                gotoActivity(IntegralOrderDetailActivity.class, false, bundle, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1 refreshes the list; other results and codes are
        // ignored.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_record;
    }

}
