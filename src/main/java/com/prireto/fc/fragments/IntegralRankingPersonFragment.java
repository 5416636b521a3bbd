/*
 * Shows a person ranking list from the user rank endpoint, with company, community and street
 * labels and a search box in the list header. onResume, pull-to-refresh, a label tap and the
 * keyboard search each call getUserRank, which always sends mType and adds mUserName once a search
 * has been made. A successful reply stops the refresh spinner, is handed to the host
 * IntegralRankingActivity under slot 0 and replaces the adapter's rows. Built with false, the
 * company label is hidden and the type starts at community; that flag and type are copied into the
 * arguments so a re-created fragment restores them.
 */
package com.prireto.fc.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.prireto.fc.adapter.IntegralRankingPersonAdapter;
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

public class IntegralRankingPersonFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private IntegralRankingPersonAdapter mAdapter;
    private EditText mSearch;
    /**
     * Request type, sent every time: the company label sets "1", community "2" and street "3".
     * Built with false, it starts at "2".
     */
    private String mType = "1";
    private String mUserName = "";
    /**
     * When false, the company label is hidden and community becomes the first choice.
     */
    private boolean isShowCompany = true;

    public IntegralRankingPersonFragment() {
    }

    /**
     * isShow and the type it starts with are also kept in the arguments, so a fragment the system
     * recreates through the no-argument constructor gets them back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public IntegralRankingPersonFragment(boolean isShow) {
        isShowCompany = isShow;
        if (!isShowCompany) {
            mType = "2";
        }
        Bundle args = new Bundle();
        args.putBoolean("isShow", isShowCompany);
        args.putString("type", mType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Restores the values the constructor stored, so a re-created fragment shows the same
            // labels and sends the same type.
            isShowCompany = getArguments().getBoolean("isShow");
            mType = getArguments().getString("type");
        }
    }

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
        getUserRank();
        // The header is rebuilt with the view, so this refills the search box; mSearch is null
        // before initHeaderView runs.
        if (!TextUtils.isEmpty(mUserName) && mSearch != null) {
            mSearch.setText(mUserName);
        }

    }

    private void getUserRank() {
        IntegralRankRequestBean bean = new IntegralRankRequestBean();

        // The type goes out on every request, unlike the community fragment, which leaves an empty
        // type out.
        bean.setType(mType);

        // The name is sent only after a non-empty search.
        if (!TextUtils.isEmpty(mUserName)) {
            bean.setUserName(mUserName);
        }

        DataManager.getInstance().getUserRank(new DefaultSingleObserver<UserIntegralRankBean>() {
            @Override
            public void onSuccess(UserIntegralRankBean bean) {
                super.onSuccess(bean);
                // A reply that arrives after the screen was left has no view or host to show in.
                if (getView() == null) return;
                // Ends the spinner whichever action started the request.
                mRefreshLayout.finishRefresh();
                ((IntegralRankingActivity) getActivity()).setTopData(0, bean);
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
                getUserRank();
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
        mAdapter = new IntegralRankingPersonAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);


        // The header is added to mAdapter, so this must run after the adapter is set.
        initHeaderView();
    }

    private void initHeaderView() {
        View view = View.inflate(getActivity(), R.layout.layout_integral_ranking_head_view, null);

        final TextView company = view.findViewById(R.id.tv_integral_ranking_company);
        final TextView community = view.findViewById(R.id.tv_integral_ranking_community);
        final TextView street = view.findViewById(R.id.tv_integral_ranking_street);
        mSearch = view.findViewById(R.id.et_integral_ranking_search);

        // With false, the company choice is removed entirely: its container is hidden and it gets
        // no click listener, so only community ("2") and street ("3") can be picked.
        if (!isShowCompany) {
            view.findViewById(R.id.rl_company_label).setVisibility(View.GONE);
            community.setSelected(true);
        } else {
            company.setSelected(true);

            company.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each label clears the other two, so only the tapped one shows as selected.
                    company.setSelected(true);
                    community.setSelected(false);
                    street.setSelected(false);
                    mType = "1";
                    getUserRank();
                }
            });
        }
        // Community and street listeners are set in both cases; clearing the company label has no
        // visible effect when it is hidden.
        community.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                company.setSelected(false);
                community.setSelected(true);
                street.setSelected(false);
                mType = "2";
                getUserRank();
            }
        });

        street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                company.setSelected(false);
                community.setSelected(false);
                street.setSelected(true);
                mType = "3";
                getUserRank();
            }
        });

        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query; returning true consumes it, other actions
                // fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so a blank box clears the name filter.
                    mUserName = mSearch.getText().toString().trim();
                    LogUtil.e("tea", "userName:" + mUserName);
                    RxKeyboardTool.hideKeyboard(getActivity(), mSearch);
                    getUserRank();
                    return true;
                }
                return false;
            }
        });

        mAdapter.addHeaderView(view);
    }
}
