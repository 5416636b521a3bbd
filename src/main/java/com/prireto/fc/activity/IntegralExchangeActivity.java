/*
 * Shows the user's exchange records as a paged list with pull-to-refresh and load-more. Both
 * gestures and the first load call getIntegralRecordData with the shared mPage. setData then
 * decides from mPage whether to replace or append the records and whether more pages remain. A
 * failed request undoes a load-more page increment, so the next attempt asks for the same page
 * again. Tapping a record opens its detail screen with the record id.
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
import com.prireto.fc.adapter.IntegralExchangeAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.IntegralOrderBean;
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

public class IntegralExchangeActivity extends BaseActivity {
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    IntegralExchangeAdapter mAdapter;

    /**
     * Page number sent as "current", starting at 1; it is the only state that tells setData
     * whether to replace or append.
     */
    private int mPage = 1;
    /**
     * Records per page, sent as "size".
     */
    private int mPageSize = 10;

    @Override
    public void initView() {
        tvTitleText.setText("兑换记录");
        initRecyclerView();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh clears the no-more-data flag and restarts at page 1 so the list is
                // rebuilt from the first page.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getIntegralRecordData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; onError rolls it back.
                mPage++;
                getIntegralRecordData();
            }
        });
    }

    @Override
    public void initData() {
        getIntegralRecordData();
    }

    private void getIntegralRecordData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", mPage);
        map.put("size", mPageSize);

        DataManager.getInstance().billList(new DefaultSingleObserver<IntegralOrderBean>() {
            @Override
            public void onSuccess(IntegralOrderBean integralOrderBean) {
                super.onSuccess(integralOrderBean);
                setData(integralOrderBean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // Page 1 is never decremented, so a failed refresh retries page 1; if a load-more
                // from 2 to 3 fails, mPage returns to 2 and the next load-more asks for 3 again.
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    private void setData(IntegralOrderBean integralOrderBean) {
        // A null response or null record list returns early, after stopping the refresh or
        // load-more spinner.
        if (integralOrderBean == null || integralOrderBean.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }

        // Page 1 replaces the adapter's data; later pages append.
        if (mPage <= 1) {
            mAdapter.setNewData(integralOrderBean.getRecords());
            if (integralOrderBean.getRecords() == null || integralOrderBean.getRecords().size() == 0) {//一条数据都没有显示没有单据图标
                mAdapter.setEmptyView(new EmptyView(this));
            }
            mRefreshLayout.finishRefresh();
            //刷新后才允许加载更多
            mRefreshLayout.setEnableLoadmore(true);
            // Clears any earlier no-more-data state unless this first page is already the last
            // one.
            if (mPage != integralOrderBean.getPages()) {
                mRefreshLayout.resetNoMoreData();
            }
        } else {
            mRefreshLayout.finishLoadmore();
            //加载更多后才允许刷新
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(integralOrderBean.getRecords());
        }
        // With 3 pages in total, loading page 3 marks the list complete and stops load-more; a
        // response reporting 0 pages also ends it on page 1.
        if (mPage >= integralOrderBean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        CustomDividerItemDecoration itemLine = new CustomDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_divider_f5f5f5_1);
        // The divider is inset 17 dp from both sides, converted to pixels.
        itemLine.setOffsetLeft(DensityUtil.dp2px(17f));
        itemLine.setOffsetRight(DensityUtil.dp2px(17f));
        mRecyclerView.addItemDecoration(itemLine);
        mAdapter = new IntegralExchangeAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Each record's id is passed to the detail screen, opened under request code 1.
                bundle.putString("id", mAdapter.getItem(position).getId());
                gotoActivity(IntegralOrderDetailActivity.class, false, bundle, 1);
            }
        });
    }


    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_exchange_layout;
    }
}
