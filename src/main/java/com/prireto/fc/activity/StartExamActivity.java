/*
 * Shows a two-column grid of exam entries under the title "开始考试". initData builds the list through
 * initRecyclerView. Tapping an entry's start button opens ExamActivity, and the title back arrow
 * closes the screen.
 */
package com.prireto.fc.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.adapter.StartExamAdapter;
import com.prireto.fc.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StartExamActivity extends BaseActivity {
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    private StartExamAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("开始考试");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Two entries per row.
        GridLayoutManager grid = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(grid);
        // The adapter gets only the activity, so this screen passes no list of its own into it.
        mAdapter = new StartExamAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Only taps on a row's child views arrive here, and any child id other than tv_start_exam
        // is ignored.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_start_exam:
                        // Every entry opens the same ExamActivity with no extras, because the
                        // tapped position is not used.
                        gotoActivity(ExamActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * The single bound id is switched on, so another id can be added as a further case.
     */
    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
}
