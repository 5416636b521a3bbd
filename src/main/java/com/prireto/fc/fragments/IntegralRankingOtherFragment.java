/*
 * Shows a person ranking list with a header whose company label is marked selected. It sends no
 * requests and sets no listeners, so no rows are loaded here and the header never changes.
 */
package com.prireto.fc.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prireto.fc.R;
import com.prireto.fc.adapter.IntegralRankingPersonAdapter;
import com.prireto.fc.base.BaseFragment;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class IntegralRankingOtherFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private IntegralRankingPersonAdapter mAdapter;

    @Override
    protected void initView() {
        // Builds only the list and its header; no data loading or refresh setup follows.
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_layout;
    }

    @Override
    protected void initListener() {

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_divider_f5f5f5_1);
        // Insets each divider 17 dp from both edges, as in the other ranking lists.
        decoration.setOffsetLeft(DensityUtil.dp2px(17));
        decoration.setOffsetRight(DensityUtil.dp2px(17));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new IntegralRankingPersonAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);


        initHeaderView();
    }

    private void initHeaderView() {
        // Uses the person ranking header layout, inflated without a parent so the adapter can hold
        // it.
        View view = View.inflate(getActivity(), R.layout.layout_integral_ranking_head_view, null);

        TextView company = view.findViewById(R.id.tv_integral_ranking_company);
        // Marks the company label as the active one; nothing in this fragment reacts to taps.
        company.setSelected(true);


        mAdapter.addHeaderView(view);
    }
}
