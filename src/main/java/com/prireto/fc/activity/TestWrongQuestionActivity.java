/*
 * Lists the questions of an article test result that the caller passes in the extras under
 * WRONG_QUESTION; this screen makes no network request of its own. initView pulls the bean out,
 * then initData turns off refresh and load-more and fills a vertical RecyclerView with the bean's
 * list below a fixed header. Tapping an item whose isRight value is "N" opens
 * MistakeQuestionAnalysisActivity with that question.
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
import com.prireto.fc.adapter.TestWrongQuestionAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ArticleTestWrongBean;
import com.prireto.fc.bean.ExamQuestionBean;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class TestWrongQuestionActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private TestWrongQuestionAdapter mAdapter;
    /**
     * initRecyclerView reads this bean's list during initData, so callers must supply it in the
     * extras.
     */
    private ArticleTestWrongBean mArticleTestWrongBean;
    /**
     * Extras key that TestPreActivity uses when it puts the bean.
     */
    public static final String WRONG_QUESTION = "wrong_question";

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("小试牛刀");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mArticleTestWrongBean = (ArticleTestWrongBean) bundle.getSerializable(WRONG_QUESTION);
        }
    }

    @Override
    public void initData() {
        // The list comes fixed from the extras, so pull-to-refresh and load-more are both switched
        // off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        initRecyclerView();
    }

    @Override
    public void initListener() {

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        CustomDividerItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_dddddd_1);
        // dp2px scales by screen density, so at density 3.0 the 14dp left and right insets become
        // 42px each (14 × 3).
        dividerItemDecoration.setOffsetLeft(DensityUtil.dp2px(14));
        dividerItemDecoration.setOffsetRight(DensityUtil.dp2px(14));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new TestWrongQuestionAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // The header is added before the data is set, so it sits above the first question row.
        initHeaderView();
        mAdapter.setNewData(mArticleTestWrongBean.getList());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExamQuestionBean examQuestionBean = (ExamQuestionBean) adapter.getItem(position);
                // Only "N" opens the analysis. Any other value, or null, does nothing, and
                // comparing from the literal avoids a null dereference.
                if ("N".equals(examQuestionBean.getIsRight())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("exam_question", examQuestionBean);
                    gotoActivity(MistakeQuestionAnalysisActivity.class, false, bundle);
                }
            }
        });
    }

    private void initHeaderView() {
        // Inflated with no parent because the adapter attaches it as its header.
        View headerView = View.inflate(this, R.layout.layout_test_wrong_question_head_view, null);
        mAdapter.addHeaderView(headerView);
    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

}
