/*
 * Shows two lists in one RecyclerView and swaps adapters between them. One is the message types,
 * loaded whole by getMsgList; the other is one type's messages, loaded page by page by
 * getMsgListByType. mMsgType decides which list is live, and refresh, back and the title all
 * follow it. mPage holds the last requested page and is rolled back when a later page fails.
 */
package com.prireto.fc.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.adapter.MessageCenterAdapter;
import com.prireto.fc.adapter.MessageDetailAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.MessageCenterBean;
import com.prireto.fc.bean.MessageDetailBean;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心: the message types; tapping one lists that type's messages in the same screen, and back
 * returns to the types.
 */
public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private MessageCenterAdapter mTypeAdapter;
    private MessageDetailAdapter mDetailAdapter;
    /**
     * The type whose messages are shown; null while the type list is shown.
     */
    private String mMsgType;
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("消息中心");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTypeAdapter = new MessageCenterAdapter(this);
        mDetailAdapter = new MessageDetailAdapter(this);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showType(mTypeAdapter.getItem(position));
            }
        });
        mRecyclerView.setAdapter(mTypeAdapter);
        // The type list comes in one reply, so load-more stays off until a type's first page
        // arrives.
        mRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void initData() {
        getMsgList();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mMsgType == null) {
                    getMsgList();
                } else {
                    // A refresh restarts the type at page 1 and clears any earlier no-more-data
                    // state, so load-more works again if the list has grown.
                    mRefreshLayout.resetNoMoreData();
                    mPage = 1;
                    getMsgListByType();
                }
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failure moves it back.
                mPage++;
                getMsgListByType();
            }
        });
    }

    private void getMsgList() {
        DataManager.getInstance().getMsgList(new DefaultSingleObserver<List<MessageCenterBean>>() {
            @Override
            public void onSuccess(List<MessageCenterBean> list) {
                super.onSuccess(list);
                // finishRefresh runs on success and on error, so the refresh indicator stops
                // either way.
                mRefreshLayout.finishRefresh();
                mTypeAdapter.setNewData(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void showType(MessageCenterBean type) {
        mMsgType = type.getMsgType();
        mTitleText.setText(type.getMsgTypeName());
        // Clearing the detail rows first keeps the previous type's messages off screen while the
        // new first page loads.
        mDetailAdapter.setNewData(null);
        mRecyclerView.setAdapter(mDetailAdapter);
        // The new type may have more pages even if the last one reached its end, so the
        // no-more-data flag is reset along with the page.
        mRefreshLayout.resetNoMoreData();
        mPage = 1;
        getMsgListByType();
    }

    private void getMsgListByType() {
        Map<String, String> map = new HashMap<>();
        map.put("msgType", mMsgType);
        // Paging values go as strings; the first load-more sends current "2" and size "10".
        map.put("current", mPage + "");
        map.put("size", mPageSize + "");
        DataManager.getInstance().getMsgListByType(new DefaultSingleObserver<MessageDetailBean>() {
            @Override
            public void onSuccess(MessageDetailBean bean) {
                super.onSuccess(bean);
                setDetailData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // Rolling back lets the next load-more ask for the same page again: if page 2
                // fails, mPage returns to 1 and the next pull requests 2. Page 1 is never rolled
                // below 1.
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    private void setDetailData(MessageDetailBean bean) {
        if (bean == null || bean.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        // Page 1 replaces the rows, ends a refresh and turns load-more on; later pages are
        // appended and end a load-more.
        if (mPage <= 1) {
            mDetailAdapter.setNewData(bean.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mDetailAdapter.addData(bean.getRecords());
        }
        // Once mPage reaches the reply's pages value (for example page 3 with pages 3), the layout
        // is told no more data exists. A reply with pages 0 ends it already on page 1.
        if (mPage >= bean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onBackPressed() {
        if (mMsgType == null) {
            super.onBackPressed();
            return;
        }
        // Back from a type's messages returns to the types, reloaded so read counts are current.
        mMsgType = null;
        mTitleText.setText("消息中心");
        mRefreshLayout.setEnableLoadmore(false);
        mRecyclerView.setAdapter(mTypeAdapter);
        getMsgList();
    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            // The back arrow goes through onBackPressed, so it also returns to the types first
            // instead of closing the screen.
            onBackPressed();
        }
    }
}
