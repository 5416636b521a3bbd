/*
 * Shows the user's volunteer activity records as a paged list of 10 per page. The first page loads
 * once in initData; after that the list changes only through pull-to-refresh and load-more. mPage
 * drives both the request, sent as a PageModel, and how a response is applied. Page 1 replaces the
 * rows, later pages append, and reaching the reported page count shows the no-more footer. Tapping
 * a row opens VolunteerActionDetailActivity with that record's id.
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
import com.prireto.fc.adapter.MyVolunteerAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.MyVolunteerActionBean;
import com.prireto.fc.bean.VolunteerAction;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.PageModel;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 我的志愿记录
 */
public class MyVolunteerActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Created in initRecyclerView; holds the records of every page loaded since the last reset to
     * page 1.
     */
    private MyVolunteerAdapter mAdapter;
    /**
     * One-based page number for the request. It also tells setData whether to replace or append,
     * and which indicator to stop.
     */
    private int mPage = 1;
    /**
     * Sent as the page size on each request and never changed.
     */
    private int mPageSize = 10;

    @Override
    public void initView() {
        mTitleText.setText("我的义工");
    }

    @Override
    public void initData() {
        initRecyclerView();
        getMyActionData();
    }

    private void getMyActionData() {
        showLoadDialog();
        // The paging fields are strings, so page 3 goes out as current "3", size "10".
        PageModel pageModel = new PageModel();
        pageModel.setCurrent( mPage + "");
        pageModel.setSize(mPageSize + "");
        DataManager.getInstance().getMyActionData(new DefaultSingleObserver<MyVolunteerActionBean>(){
            @Override
            public void onSuccess(MyVolunteerActionBean myVolunteerActionBean) {
                super.onSuccess(myVolunteerActionBean);
                dissLoadDialog();
                // On success the indicators are stopped inside setData rather than here.
                setData(myVolunteerActionBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                // Called before the rollback below, so it receives the page number of the request
                // that failed.
                UIUtils.finishLoadData(mPage,mRefreshLayout);//完成刷新或加载更多
                if (mPage > 1) mPage--;
            }
        },pageModel);
    }

    /**
     * A null bean or null records list still stops the indicator for the current page, then leaves
     * the rows unchanged.
     */
    private void setData(MyVolunteerActionBean myVolunteerActionBean) {
        if(myVolunteerActionBean == null || myVolunteerActionBean.getRecords() == null) {
            UIUtils.finishLoadData(mPage,mRefreshLayout);
            return;
        }
        // Page 1 replaces all rows and re-enables load-more; higher pages stop load-more,
        // re-enable refresh and append.
        if(mPage <= 1) {
            mAdapter.setNewData(myVolunteerActionBean.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(myVolunteerActionBean.getRecords());
        }
        // The end is marked once mPage reaches the reported page count. For example, pages=2 means
        // the second load shows the no-more footer; an empty list's 0 pages ends it at once.
        if(mPage >= myVolunteerActionBean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();//没有更多的数据
        }
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.resetNoMoreData();//重置没有更多数据的状态
                // Back to the first page so the response replaces the rows instead of adding to
                // them.
                mPage = 1;
                getMyActionData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, and a failure lowers it again.
                mPage++;
                getMyActionData();
            }
        });
    }

    private void initRecyclerView() {
        //用来标记是横向还是纵向的
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(this);
        //这里用线性显示 类似于listview
        mRecyclerView.setLayoutManager(linerLayoutManager);
        // The divider is inset 14dp on the left and 6dp on the right, converted to pixels.
        final CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_divider_f5f5f5_1);
        decoration.setOffsetLeft(DensityUtil.dp2px(14));
        decoration.setOffsetRight(DensityUtil.dp2px(6));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new MyVolunteerAdapter(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VolunteerAction item = (VolunteerAction) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The record's int id is passed under the key ACTION_ID.
                bundle.putInt("ACTION_ID", item.getId());
                gotoActivity(VolunteerActionDetailActivity.class,false,bundle);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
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
        return R.layout.activity_recyclerview_layout;
    }
}
