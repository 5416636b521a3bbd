/*
 * Lists the wrong answers recorded for one exam, whose id comes from the intent extras under
 * exam_id. The whole list is fetched in one request, with no paging, on every resume and on each
 * pull-to-refresh, and every response replaces the rows. A header view sits above the rows.
 * Tapping a row passes that question bean to MistakeQuestionAnalysisActivity.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.adapter.MyMistakeQuestionAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ExamQuestionBean;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 我的错题
 */
public class MyMistakeQuestionActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Set in initView and passed to the wrong-question request. It is "" when the extras lack the
     * key, and it stays null when there are no extras at all.
     */
    private String mExamId;
    private MyMistakeQuestionAdapter mAdapter;

    @Override
    public void initView() {
        mTitleText.setText("我的错题");
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            mExamId = extras.getString("exam_id","");
        }

    }

    @Override
    public void initData() {
        // Load-more is turned off because one request returns the full list.
        mRefreshLayout.setEnableLoadmore(false);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume shows the current list whenever this screen comes back into
        // view.
        getWrongQuestionRecord();
    }

    //获取错题记录
    private void getWrongQuestionRecord() {
        showLoadDialog();
        DataManager.getInstance().getWrongQuestionRecord(new DefaultSingleObserver<List<ExamQuestionBean>>(){
            @Override
            public void onSuccess(List<ExamQuestionBean> list) {
                super.onSuccess(list);
                dissLoadDialog();
                // Stopping the refresh indicator before setData means it also stops when the list
                // is null.
                finishLoadData();
                setData(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                finishLoadData();
            }
        },mExamId);
    }

    /**
     * A null list keeps the current rows; an empty list clears them, leaving just the header.
     */
    private void setData(List<ExamQuestionBean> list) {
        if(list == null) {
            return;
        }
        mAdapter.setNewData(list);
    }

    //完成加载刷新
    private void finishLoadData() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getWrongQuestionRecord();
            }
        });
    }

    private void initRecyclerView() {
        //用来标记是横向还是纵向的
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //这里用线性显示 类似于listview
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The divider is inset 15dp on the left and 12dp on the right, converted to pixels.
        final CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_divider_f5f5f5_1);
        decoration.setOffsetLeft(DensityUtil.dp2px(15));
        decoration.setOffsetRight(DensityUtil.dp2px(12));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new MyMistakeQuestionAdapter(this);
        initHeaderView();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked bean is put into the bundle as a Serializable under the key
                // exam_question.
                ExamQuestionBean item = (ExamQuestionBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam_question",item);
                gotoActivity(MistakeQuestionAnalysisActivity.class,false,bundle);
            }
        });
    }

    private void initHeaderView() {
        // Inflated with no parent and added before the adapter is attached to the list.
        View headerView = View.inflate(this, R.layout.layout_mistake_head_view, null);
        mAdapter.addHeaderView(headerView);
    }


    @OnClick({ R.id.iv_title_back })
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }
}
