/*
 * Shows a ranking list from the company rank endpoint, with a community/street toggle and a search
 * box in the list header. onResume, pull-to-refresh, a toggle tap and the keyboard search each
 * call getCompanyRank, which always sends the current mType and, once a search has been made,
 * mUserName. A successful reply stops the refresh spinner, is handed to the host
 * IntegralRankingActivity under slot 1 and replaces the adapter's rows.
 */
package com.prireto.fc.fragments;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.prireto.fc.R;
import com.prireto.fc.activity.IntegralRankingActivity;
import com.prireto.fc.adapter.IntegralRankingCompanyAdapter;
import com.prireto.fc.base.BaseFragment;
import com.prireto.fc.bean.UserIntegralRankBean;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.IntegralRankRequestBean;
import com.prireto.fc.utils.RxKeyboardTool;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class IntegralRankingCompanyFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private IntegralRankingCompanyAdapter mAdapter;
    private EditText mSearch;
    /**
     * Sent with every request; "2" matches the community label selected when the header is built,
     * and the street label switches it to "3".
     */
    private String mType = "2";
    /**
     * Last search name; it survives view re-creation and onResume writes it back into the search
     * box.
     */
    private String mUserName = "";

    @Override
    protected void initView() {
        mRefreshLayout.setEnableRefresh(true);
        // Pull-to-refresh only; each reply replaces the whole list.
        mRefreshLayout.setEnableLoadmore(false);


        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume with the last chosen type and name.
        getCompanyRank();

        // mSearch is null before the header exists, so restoring the text waits until it does.
        if (!TextUtils.isEmpty(mUserName) && mSearch != null) {
            mSearch.setText(mUserName);
        }
    }

    private void getCompanyRank() {
        IntegralRankRequestBean bean = new IntegralRankRequestBean();

        bean.setType(mType);

        // An empty name means no filter: the name is sent only after a non-empty search.
        if (!TextUtils.isEmpty(mUserName)) {
            bean.setUserName(mUserName);
        }

        DataManager.getInstance().getCompanyRank(new DefaultSingleObserver<UserIntegralRankBean>() {
            @Override
            public void onSuccess(UserIntegralRankBean bean) {
                super.onSuccess(bean);
                // A reply that arrives after the screen was left has no view or host to show in.
                if (getView() == null) return;
                // Ends the spinner for any request, whichever action started it.
                mRefreshLayout.finishRefresh();
                ((IntegralRankingActivity) getActivity()).setTopData(1, bean);
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) return;
                // On failure the rows already shown stay.
                mRefreshLayout.finishRefresh();
            }
        }, bean);
    }

    private void setData(UserIntegralRankBean bean) {
        // A reply without a rank list leaves the current rows in place.
        if (bean == null || bean.getRankList() == null) {

        } else {
            mAdapter.setNewData(bean.getRankList());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_layout;
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCompanyRank();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_divider_f5f5f5_1);
        decoration.setOffsetLeft(DensityUtil.dp2px(17));
        decoration.setOffsetRight(DensityUtil.dp2px(17));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new IntegralRankingCompanyAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);


        // The header is added to mAdapter, so this runs only after the adapter is set.
        initHeaderView();
    }

    private void initHeaderView() {
        View view = View.inflate(getActivity(), R.layout.layout_integral_ranking_company_head_view, null);
        // Unlike the community fragment, the toggle is always visible here.
        view.findViewById(R.id.ll_integral_rank_top_container).setVisibility(View.VISIBLE);
        final TextView community = view.findViewById(R.id.tv_integral_ranking_community);
        final TextView street = view.findViewById(R.id.tv_integral_ranking_street);
        mSearch = view.findViewById(R.id.et_integral_ranking_search);
        community.setSelected(true);

        community.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                community.setSelected(true);
                street.setSelected(false);
                // Changing type keeps mUserName, so a search filter survives a toggle.
                mType = "2";
                getCompanyRank();
            }
        });

        street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                community.setSelected(false);
                street.setSelected(true);
                mType = "3";
                getCompanyRank();
            }
        });


        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning true consumes it, and false lets
                // other actions go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming means a blank box clears the filter.
                    mUserName = mSearch.getText().toString().trim();
                    LogUtil.e("tea", "userName:" + mUserName);
                    RxKeyboardTool.hideKeyboard(getActivity(), mSearch);

                    getCompanyRank();
                    return true;
                }
                return false;
            }
        });

        mAdapter.addHeaderView(view);
    }
}
