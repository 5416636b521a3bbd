/*
 * Shows a ranking list fetched from the community rank endpoint, with a search box in the list
 * header and, when built with false, a community/street toggle above it. onResume,
 * pull-to-refresh, a toggle tap and the keyboard search action each call getCommunityRank, which
 * builds a request from the current mType and mUserName. A successful reply stops the refresh
 * spinner, is handed to the host IntegralRankingActivity under the slot held in position, and
 * replaces the adapter's rows. mType, mUserName and position are the state these paths share; the
 * constructor flag, starting type and position are also copied into the arguments so a re-created
 * fragment gets them back.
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

public class IntegralRankingCommunityFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private IntegralRankingCompanyAdapter mAdapter;
    private EditText mSearch;
    /**
     * Name from the search box; empty means no name filter is sent. It outlives the header view,
     * so onResume can put it back into a newly built search box.
     */
    private String mUserName = "";
    private boolean isShowCompany = true;
    /**
     * Request type: empty leaves the type out of the request, and the community and street labels
     * set "2" and "3". It starts as "2" when built with false, matching the community label that
     * is selected first.
     */
    private String mType = "";
    /**
     * Slot handed to the host's setTopData; it stays 2 unless setPosition or the arguments change
     * it.
     */
    private int position = 2;

    public IntegralRankingCommunityFragment() {
    }

    /**
     * The argument and the type it starts with are also kept in the arguments, so a fragment the
     * system re-creates through the no-argument constructor gets them back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public IntegralRankingCommunityFragment(boolean isShow) {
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
            // Each read falls back to the field's current value, so a missing key keeps the
            // default instead of turning it into false, null or 0.
            isShowCompany = getArguments().getBoolean("isShow", isShowCompany);
            mType = getArguments().getString("type", mType);
            position = getArguments().getInt("position", position);
        }
    }

    @Override
    protected void initView() {
        mRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is used; each reply replaces the whole list, so there are no
        // further pages to load.
        mRefreshLayout.setEnableLoadmore(false);


        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to the screen reloads the list with the last type
        // and search name.
        getCommunityRank();

        // The header is built again whenever the view is re-created, leaving its search box empty;
        // this puts the last search back. mSearch is null until initHeaderView has run.
        if (!TextUtils.isEmpty(mUserName) && mSearch != null) {
            mSearch.setText(mUserName);
        }
    }

    private void getCommunityRank() {
        IntegralRankRequestBean bean = new IntegralRankRequestBean();
        // Empty name and empty type are left out, so for example a fragment built with true and no
        // search sends neither field.
        if (!TextUtils.isEmpty(mUserName)) {
            bean.setUserName(mUserName);
        }

        if (!TextUtils.isEmpty(mType)) {
            bean.setType(mType);
        }

        DataManager.getInstance().getCommunityRank(new DefaultSingleObserver<UserIntegralRankBean>() {
            @Override
            public void onSuccess(UserIntegralRankBean bean) {
                super.onSuccess(bean);
                // A reply that arrives after the screen was left has no view or host to show in.
                if (getView() == null) return;
                // Stops the spinner whichever action started the request: pull, tap, search or
                // resume.
                mRefreshLayout.finishRefresh();
                ((IntegralRankingActivity) getActivity()).setTopData(position, bean);
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) return;
                // A failure only stops the spinner; the rows already shown stay.
                mRefreshLayout.finishRefresh();
            }
        }, bean);
    }

    private void setData(UserIntegralRankBean bean) {
        // A reply without a rank list leaves the current rows in place rather than clearing them.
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
                getCommunityRank();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_divider_f5f5f5_1);
        // Insets each divider 17 dp from both edges.
        decoration.setOffsetLeft(DensityUtil.dp2px(17));
        decoration.setOffsetRight(DensityUtil.dp2px(17));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new IntegralRankingCompanyAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);


        // Must come after mAdapter is created, because the header is added to it.
        initHeaderView();
    }

    private void initHeaderView() {
        // Inflated with no parent because the adapter, not a view group, holds it as the list
        // header.
        View view = View.inflate(getActivity(), R.layout.layout_integral_ranking_company_head_view, null);
        mSearch = view.findViewById(R.id.et_integral_ranking_search);
        // The toggle is shown only for the false variant; with true the header holds just the
        // search box and mType stays empty.
        if (!isShowCompany) {
            view.findViewById(R.id.ll_integral_rank_top_container).setVisibility(View.VISIBLE);
            final TextView community = view.findViewById(R.id.tv_integral_ranking_community);
            final TextView street = view.findViewById(R.id.tv_integral_ranking_street);
            community.setSelected(true);

            community.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    community.setSelected(true);
                    street.setSelected(false);
                    // Switching type keeps mUserName, so an active search stays applied across the
                    // toggle.
                    mType = "2";
                    getCommunityRank();
                }
            });

            street.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    community.setSelected(false);
                    street.setSelected(true);
                    mType = "3";
                    getCommunityRank();
                }
            });
        }


        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning true consumes it, and
                // any other action returns false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so a box holding only spaces clears the name filter.
                    mUserName = mSearch.getText().toString().trim();
                    LogUtil.e("tea", "userName:" + mUserName);
                    RxKeyboardTool.hideKeyboard(getActivity(), mSearch);

                    getCommunityRank();
                    return true;
                }
                return false;
            }
        });

        mAdapter.addHeaderView(view);
    }

    /**
     * Also kept in the arguments (the host sets it before adding the fragment), so a recreated
     * fragment reports to the same slot.
     */
    public void setPosition(int position) {
        this.position = position;
        // Reuses the constructor's bundle when there is one, so the isShow and type entries are
        // kept next to position.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }
}
