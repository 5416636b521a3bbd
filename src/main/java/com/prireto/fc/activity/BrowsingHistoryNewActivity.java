/*
 * Shows the user's paged browsing history grouped by day, with a date header row before each run
 * of records that share a yyyy-MM-dd date. Refresh sets mPage to 1 and load-more increments it.
 * getMyHistoryData sends mPage with the page size, and setNewData turns each reply into
 * SectionMultipleItem rows: parsrNewData builds them for page 1 and parsrData for later pages.
 * parsrData reads the adapter's current last row, so each page must be converted before it is
 * added. Tapping a row's content opens the article, and the three right-side views delete its
 * record on the server and then drop that row.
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
import com.prireto.fc.adapter.BrowsingHistoryAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ArticleBean;
import com.prireto.fc.bean.HistoryDataBean;
import com.prireto.fc.bean.SectionMultipleItem;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.RxTimeTool;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 浏览记录
 **/

public class BrowsingHistoryNewActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds both header rows and article rows. It is created in initRecyclerView, which initData
     * runs before the first request.
     */
    private BrowsingHistoryAdapter mAdapter;
    /**
     * One-based page number sent as "current".
     */
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("浏览记录");
    }

    @Override
    public void initData() {
        initRecyclerView();
        getMyHistoryData();
    }

    private void getMyHistoryData() {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + mPage);
        // Sent as strings, so the third page goes out as "3" with size "10".
        map.put("size", "" + mPageSize);

        DataManager.getInstance().getMyHistoryData(new DefaultSingleObserver<HistoryDataBean>() {
            @Override
            public void onSuccess(HistoryDataBean data) {
                super.onSuccess(data);
                setNewData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Closes the indicator that matches mPage, then steps the page back. If page 3
                // fails, mPage returns to 2 and the next load-more asks for page 3 again. A failed
                // page 1 stays at 1.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    private void setNewData(HistoryDataBean data) {
        // A null body or null records list changes no rows and only closes the indicator.
        if (data == null || data.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        if (mPage <= 1) {

            // Page 1 rows replace everything in the adapter, including every old header.
            List<SectionMultipleItem> items =  parsrNewData(data.getRecords());
            mAdapter.setNewData(items);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            // Built before addData because parsrData compares against the adapter's last row as it
            // stands now.
            List<SectionMultipleItem> items =  parsrData(data.getRecords());
            mAdapter.addData(items);
        }
        // Once the requested page reaches getPages, load-more switches to its no-more-data state;
        // with 2 pages this happens after page 2.
        if (mPage >= data.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * Builds rows for an appended page. The first record is compared with the date of the adapter's
     * last row (an article's date, or a header's own date), so no header is repeated when a day
     * continues across pages. For example, if the last row is dated 2020-01-05 and the new page
     * starts on 2020-01-05, no header is added; if it starts on 2020-01-04, or the list is empty,
     * a "2020-01-04" header comes first.
     */
    private List<SectionMultipleItem> parsrData(List<ArticleBean> records) {
        List<SectionMultipleItem> dataList = new ArrayList<>();
        // An empty page yields no rows, so addData appends nothing.
        if(records == null || records.size() == 0){
            return dataList;
        }

        for (int i = 0; i < records.size(); i++) {
            ArticleBean bean = records.get(i);
            SectionMultipleItem item;
            if(i == 0){
                // After deletes the last row may be a header, or there may be no row at all.
                SectionMultipleItem last = mAdapter.getData().isEmpty() ? null : mAdapter.getData().get(mAdapter.getData().size()-1);
                String lastDate = last == null ? null : last.isHeader ? last.header : RxTimeTool.milliseconds2String(last.getArticleBean().getCreateTime(),new SimpleDateFormat("yyyy-MM-dd"));
                String firstDate = RxTimeTool.milliseconds2String(bean.getCreateTime(),new SimpleDateFormat("yyyy-MM-dd"));
                if(!firstDate.equals(lastDate)){
                    item =  new SectionMultipleItem(true, firstDate);
                    dataList.add(item);
                }

                // Article rows carry the record's getItemType value as their type.
                item =  new SectionMultipleItem(bean.getItemType(), bean);
                dataList.add(item);
            }else{
                // Only adjacent records are compared. A date that comes back after a different
                // date therefore gets a second header: records from days A, B, A give three
                // headers.
                String date = RxTimeTool.milliseconds2String(bean.getCreateTime(),new SimpleDateFormat("yyyy-MM-dd"));

                String datePre = RxTimeTool.milliseconds2String(records.get(i-1).getCreateTime(),new SimpleDateFormat("yyyy-MM-dd"));

                LogUtil.e("tea","dataPre:"+datePre+"------dataNow:"+date);
                if(!date.equals(datePre)){
                    item =  new SectionMultipleItem(true, date);
                    dataList.add(item);
                }
                item =  new SectionMultipleItem(bean.getItemType(), bean);
                dataList.add(item);
            }
        }

        return dataList;
    }

    /**
     * Builds rows for page 1. There is no earlier row to compare with, so the first record always
     * gets a header. For example, records from days A, A and B become: header A, article, article,
     * header B, article.
     */
    private List<SectionMultipleItem> parsrNewData(List<ArticleBean> records) {
        List<SectionMultipleItem> dataList = new ArrayList<>();
        if(records == null || records.size() == 0){
            return dataList;
        }

        for (int i = 0; i < records.size(); i++) {
            ArticleBean bean = records.get(i);
            SectionMultipleItem item;
            if(i == 0){
                // The header text is the formatted day string, which parsrData later reads back
                // from header rows for its comparison.
                item =  new SectionMultipleItem(true, RxTimeTool.milliseconds2String(bean.getCreateTime(),new SimpleDateFormat("yyyy-MM-dd")));
                SectionMultipleItem articleItem = new SectionMultipleItem(bean.getItemType(), bean);
                dataList.add(item);
                dataList.add(articleItem);
            }else{
                String date = RxTimeTool.milliseconds2String(bean.getCreateTime(),new SimpleDateFormat("yyyy-MM-dd"));

                String datePre = RxTimeTool.milliseconds2String(records.get(i-1).getCreateTime(),new SimpleDateFormat("yyyy-MM-dd"));

                LogUtil.e("tea","dataPre:"+datePre+"------dataNow:"+date);
                if(!date.equals(datePre)){
                    item =  new SectionMultipleItem(true, date);
                    dataList.add(item);
                }
                item =  new SectionMultipleItem(bean.getItemType(), bean);
                dataList.add(item);
            }
        }

        return dataList;
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state so that load-more works again after a refresh.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getMyHistoryData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request is sent; onError undoes it on failure.
                mPage++;
                getMyHistoryData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        CustomDividerItemDecoration decoration =
                new CustomDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_divider_f4f4f4_5);
        mRecyclerView.addItemDecoration(decoration);

        // Takes the header row layout and starts with no rows until page 1 arrives.
        mAdapter = new BrowsingHistoryAdapter(this,R.layout.layout_browsing_history_header,null);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content:
                        // The tapped row is a SectionMultipleItem, and the article id comes from
                        // the ArticleBean it wraps.
                        SectionMultipleItem item = (SectionMultipleItem) adapter.getItem(position);
                        Bundle mbudle = new Bundle();
                        mbudle.putString("article_id", item.getArticleBean().getArttileId());
                        gotoActivity(ArticleDetailActivity.class, false, mbudle);
                        break;
                    // All three right-side views lead to the same delete of the tapped record.
                    case R.id.right_multiple:  //多图文
                    case R.id.right_simple:
                    case R.id.right_video:
                        deleteHistoryData(adapter, position);
                        break;
                }
            }
        });
    }

    /**
     * Deletes the article behind the tapped row by its getId and then removes only that adapter
     * row, where it is when the reply comes; any date header stays in place.
     */
    private void deleteHistoryData(BaseQuickAdapter adapter, int position) {
        // The wrapper object itself is kept, so the callback can find the row with indexOf even if
        // rows above it have moved.
        SectionMultipleItem item = (SectionMultipleItem) adapter.getItem(position);
        ArticleBean articleBean = item.getArticleBean();
        DataManager.getInstance().deleteHistoryData(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                super.onSuccess(bean);
                ToastUtil.showToast("删除成功");
                // An index of -1, for example after a refresh rebuilt the rows, removes nothing.
                int index = adapter.getData().indexOf(item);
                if (index >= 0) {
                    adapter.getData().remove(index);
                    mAdapter.notifyItemRemoved(index);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error still counts as a completed delete when the shared ApiException
                // instance reports success.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("删除成功");
                    int index = adapter.getData().indexOf(item);
                    if (index >= 0) {
                        adapter.getData().remove(index);
                        mAdapter.notifyItemRemoved(index);
                    }
                }
            }
        }, articleBean.getId());
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:  //返回
                // The back arrow closes this screen.
                finish();
                break;
        }
    }
}
