/*
 * Shows a list of units loaded through DataManager and returns the one the user taps to the screen
 * that started this one. initView sets the title and hides the search container. initData builds
 * the RecyclerView and its adapter, then requests the list, and the success handler fills the
 * adapter. A tap puts the chosen UserRegisterInfo into a result intent with RESULT_OK and
 * finishes; the back button finishes without setting a result.
 */
package com.prireto.fc.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.adapter.RegisterChooseInfoAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.UserRegisterInfo;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class RegisterUnitInfoActivity extends BaseActivity {

    public static final String PARENTID = "PARENTID";
    public static final String SHOW_SEARCH_VIEW = "SHOW_SEARCH_VIEW";


    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.et_search)
    EditText mEditText;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_search_container)
    RelativeLayout mSearchViewContainer;

    private RegisterChooseInfoAdapter mAdapter;

    @Override
    public void initView() {
        mTitleText.setText("请选择单位");
        mSearchViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The adapter must exist before the request, because the success handler calls
        // mAdapter.setNewData.
        initRecyclerView();
        getRegisterUnit();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each row gets a divider from this drawable, inset 15 dp on the left and right after
        // DensityUtil converts to pixels.
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_f5f5f5_1);
        decoration.setOffsetLeft(DensityUtil.dp2px(15));
        decoration.setOffsetRight(DensityUtil.dp2px(15));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new RegisterChooseInfoAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast matches the list type the request hands to setNewData.
                UserRegisterInfo info = (UserRegisterInfo) adapter.getItem(position);
                adapter.notifyItemChanged(position);
                setResultInfo(info);
            }
        });
    }

    /**
     * The caller reads the pick from the "result" extra after RESULT_OK; finish() follows at once,
     * so only one item is returned per visit.
     */
    private void setResultInfo(UserRegisterInfo info) {
        Intent intent = new Intent();
        intent.putExtra("result", info);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }


    public void getRegisterUnit() {
        DataManager.getInstance().getRegisterUnit(new DefaultSingleObserver<List<UserRegisterInfo>>() {
            @Override
            public void onSuccess(List<UserRegisterInfo> userRegisterInfos) {
                super.onSuccess(userRegisterInfos);
                LogUtil.e("tea", "---onSuccess");
                // Replaces whatever the adapter held with the received list.
                mAdapter.setNewData(userRegisterInfos);
            }

            @Override
            public void onError(Throwable e) {
                // A failure is only logged; the list keeps its previous contents, which are empty
                // on first load, and the screen stays open.
                super.onError(e);
                LogUtil.e("tea", "---onError");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_choose_info;
    }


}
