/*
 * Shows the user's reading record: two reading-time totals at the top and a paged list of records
 * below, both loaded through DataManager. initData builds the list, then requests the totals and
 * page 1. Pull-to-refresh resets to page 1 and reloads both, while load-more bumps mPage before
 * fetching. mPage is shared by the listeners, the request and setData, which uses it to choose
 * between replacing and appending rows and to detect the last page. Tapping a row opens
 * ArticleDetailActivity with that record's article id.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.adapter.LearnRecordAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.LearnInfoRecordBean;
import com.prireto.fc.bean.LearnRecordBean;
import com.prireto.fc.bean.LearnRecordData;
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

public class LearnRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.tv_learn_record_today_time)
    TextView mTodayTime;
    @BindView(R.id.tv_learn_record_total_time)
    TextView mTotalTime;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private LearnRecordAdapter mAdapter;

    /**
     * 1-based index of the page last requested; it is changed before the request is sent and
     * rolled back on failure.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn_record;
    }

    @Override
    public void initView() {
        mTitleText.setText("学习记录");

    }

    @Override
    public void initData() {
        initRecyclerView();

        getReadTimeInfo();

        getReadTimeList();
    }

    /**
     * Requests page mPage with mPageSize rows; both numbers are sent as strings in the map.
     */
    private void getReadTimeList() {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("current", ""+mPage);
        map.put("size", ""+mPageSize);
        DataManager.getInstance().getReadTimeList(new DefaultSingleObserver<LearnRecordBean>() {
            @Override
            public void onSuccess(LearnRecordBean learnRecordBean) {
                super.onSuccess(learnRecordBean);
                dissLoadDialog();
                setData(learnRecordBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // Undoes the load-more increment so the next attempt re-requests the same page: a
                // failed page 3 leaves mPage at 2, and the next load-more asks for 3 again. Page 1
                // is never decremented.
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    private void setData(LearnRecordBean learnRecordBean) {

        // A missing body or record list only ends the refresh or load-more animation, and the
        // adapter keeps its current rows.
        if (learnRecordBean == null || learnRecordBean.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }

        // Pages after the first are appended, while page 1 replaces all rows, which is how a
        // refresh discards older pages.
        if (mPage > 1) {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(learnRecordBean.getRecords());
        }else {
            mAdapter.setNewData(learnRecordBean.getRecords());

            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        }

        // With pages = 3, loading page 3 gives 3 >= 3 and turns off further load-more until a
        // refresh resets it.
        if (mPage >= learnRecordBean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    private void getReadTimeInfo() {

        // No loading dialog is shown for this request; only the list request shows one.
        DataManager.getInstance().getReadTimeInfo(new DefaultSingleObserver<LearnInfoRecordBean>() {
            @Override
            public void onSuccess(LearnInfoRecordBean learnInfoRecordBean) {
                super.onSuccess(learnInfoRecordBean);

                // Runs only on success, so after an error both labels keep their previous text.
                mTodayTime.setText(UIUtils.getPaddedMinutesSeconds(learnInfoRecordBean.getTodayTime()));
                mTotalTime.setText(UIUtils.getPaddedMinutesSeconds(learnInfoRecordBean.getTotalTime()));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void initListener() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // Clears the no-more-data state that setData may have set, so load-more works
                // again after the refresh.
                mRefreshLayout.resetNoMoreData();

                getReadTimeInfo();

                getReadTimeList();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request so that getReadTimeList and setData both see the
                // new page.
                mPage++;
                getReadTimeList();
            }
        });

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new CustomDividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.drawable.shape_divider_f5f5f5_10));
        mAdapter = new LearnRecordAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item is cast to LearnRecordData, so every adapter item must be of that type.
                bundle.putString("article_id", ((LearnRecordData) adapter.getItem(position)).getArticleId());
                gotoActivity(ArticleDetailActivity.class, false, bundle);
            }
        });
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View v) {
        int id = v.getId();
        // The back button is the only view registered for this handler, and it closes the screen.
        if (id == R.id.iv_title_back) {
            finish();
        }
    }


}
