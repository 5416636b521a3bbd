/*
 * Shows point-store goods in a two-column grid with pull-to-refresh and load-more, and opens a
 * goods detail screen when an item is tapped. initData sends the first billGoods request, the
 * listeners reset or advance mPage and send it again, and each reply goes to setData, which
 * replaces the grid on page 1 and appends on later pages. Every request carries mPage, mPageSize
 * and rangeId, the price range restored from the arguments in onCreate. A failed request ends the
 * spinner and gives back a page that load-more had taken.
 */
package com.prireto.fc.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.activity.IntegralGoodsDetailActivity;
import com.prireto.fc.adapter.IntegralGoodsAdapter;
import com.prireto.fc.base.BaseFragment;
import com.prireto.fc.bean.IntegralGoodsBean;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.autoview.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName IntegralStoreFragment
 * @Description 积分商城
 */
public class IntegralStoreFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * 1-based page sent as current: page 1 replaces the grid, and higher pages append.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    /**
     * Sent as priceRangeId; it stays 0 unless set through newInstance or setRangeId. newInstance
     * also keeps it in the arguments, so a fragment the system recreates gets it back in onCreate.
     */
    private int rangeId;

    public void setRangeId(int rangeId) {
        this.rangeId = rangeId;
    }

    public IntegralStoreFragment() {

    }

    /**
     * Builds a fragment for one price range; rangeId is set on the field and also stored under
     * "rangeId" in the arguments.
     */
    public static IntegralStoreFragment newInstance(int rangeId) {
        IntegralStoreFragment integralStoreFragment = new IntegralStoreFragment();
        integralStoreFragment.setRangeId(rangeId);
        Bundle args = new Bundle();
        args.putInt("rangeId", rangeId);
        integralStoreFragment.setArguments(args);
        return integralStoreFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as after the plain constructor, rangeId keeps what setRangeId gave
        // it, or 0.
        if (getArguments() != null) {
            rangeId = getArguments().getInt("rangeId");
        }
    }

    private IntegralGoodsAdapter mAdapter;

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        billGoods();
    }

    private void billGoods() {
        // Parameters go as a map of numbers; for the second page of range 4 the map holds current
        // 2, size 10 and priceRangeId 4.
        Map<String, Object> map = new HashMap<>();
        map.put("current", mPage);
        map.put("size", mPageSize);
        map.put("priceRangeId", rangeId);
        DataManager.getInstance().billGoods(new DefaultSingleObserver<IntegralGoodsBean>() {
            @Override
            public void onSuccess(IntegralGoodsBean bean) {
                super.onSuccess(bean);
                // A reply that arrives after the screen was left has no view to show in.
                if (getView() == null) return;
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) return;
                // Failure finishes the refresh or load-more spinner for the current page, and a
                // failed next page is asked for again.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    private void setData(IntegralGoodsBean bean) {
        // A null body or list leaves the grid untouched and only ends the spinner.
        if (bean == null || bean.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        //如果当前为第1页
        if (mPage <= 1) {
            mAdapter.setNewData(bean.getRecords());
            // An empty first page shows an EmptyView in place of the grid; later pages never set
            // one.
            if (bean.getRecords() == null || bean.getRecords().size() == 0) {
                mAdapter.setEmptyView(new EmptyView(getActivity()));
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
            // A first page that is not also the last, for example with pages 5, clears any earlier
            // no-more-data state.
            if (mPage != bean.getPages()) {
                mRefreshLayout.resetNoMoreData();
            }
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(bean.getRecords());
        }

        // Once mPage reaches pages, load-more stops; with pages 1 this happens right after the
        // first load.
        if (mPage >= bean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();// Notice:调用之后处于"已完成加载全部数据状态"，调用resetNoMoreData可恢复
        }
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as IntegralRecordFragment, which supplies the recyclerview and
        // refreshlayout ids bound above.
        return R.layout.fragment_integral_record;
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1 and clears the no-more-data state so load-more can
                // run again.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                billGoods();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // mPage is raised before the request; a failed request lowers it again.
                mPage++;
                billGoods();
            }
        });
    }

    private void initRecyclerView() {
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new IntegralGoodsAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped goods' id goes to the detail screen under "id"; position indexes the
                // adapter's current data.
                bundle.putString("id", mAdapter.getItem(position).getId());
                gotoActivity(IntegralGoodsDetailActivity.class, false, bundle);
            }
        });
    }

}
