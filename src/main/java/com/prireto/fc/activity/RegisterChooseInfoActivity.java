/*
 * Shows a list of registration choices for a parent id passed in the launching intent, optionally
 * filtered by a search box, and returns the item the user taps. initView reads the intent extras
 * and sets the search box's visibility. initData builds the list and sends the first request, and
 * the text watcher sends a new request when the keyword changes. getRegisterinfo sends the parent
 * id and any keyword through DataManager, and the reply fills the adapter unless a newer keyword
 * has replaced the one sent. Tapping an item sets it as the RESULT_OK result under the "result"
 * extra and closes the screen.
 */
package com.prireto.fc.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.prireto.fc.bean.UserRegisterInfoBean;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.UserRegisterInfo;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 注册时选择信息
 */

public class RegisterChooseInfoActivity extends BaseActivity {

    /**
     * These four views are filled in by RegisterChooseInfoActivity_ViewBinding using the ids
     * below.
     */
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.et_search)
    EditText mEditText;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_search_container)
    RelativeLayout mSearchViewContainer;
    /**
     * Null until the user edits the search text; null and "" both mean no name filter, because
     * getRegisterinfo tests it with TextUtils.isEmpty.
     */
    private String mKeyWord;
    /**
     * Taken from the PARENTID extra in initView and sent unchanged with every request; it is null
     * if the caller left it out.
     */
    private String mParentId;
    private RegisterChooseInfoAdapter mAdapter;
    /**
     * Intent key for a boolean; when it is missing it defaults to false and the search box is
     * hidden.
     */
    public static final String SHOW_SEARCH_VIEW = "SHOW_SEARCH_VIEW";
    public static final String PARENTID = "PARENTID";

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_choose_info;
    }

    @Override
    public void initView() {
        mTitleText.setText("请选择");
        //showSearchView 是否显示搜索框
        boolean showSearchView = getIntent().getBooleanExtra(SHOW_SEARCH_VIEW, false);
        mParentId = getIntent().getStringExtra(PARENTID);
        // GONE rather than INVISIBLE, so that a hidden search box takes no space in the layout.
        mSearchViewContainer.setVisibility(showSearchView ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        // Order matters: mAdapter must exist before the request goes out, because its onSuccess
        // writes straight into mAdapter.
        initRecyclerView();
        getRegisterinfo();
    }

    @Override
    public void initListener() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box resets the keyword and reloads the unfiltered list for the same
                // parent id.
                if (TextUtils.isEmpty(s)) {
                    mKeyWord = "";
                    getRegisterinfo();
                } else if (s.length() == 1) {
                    //只有一个字符时不搜索
                } else {
                    // For example, typing "ab" searches "ab"; deleting back to "a" sends nothing,
                    // so mKeyWord stays "ab" and the list keeps the "ab" results.
                    mKeyWord = s.toString();
                    getRegisterinfo();
                }
            }
        });
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        CustomDividerItemDecoration divider = new CustomDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_divider_f5f5f5_1);
        divider.setOffsetLeft(DensityUtil.dp2px(15));
        divider.setOffsetRight(DensityUtil.dp2px(15));
        mRecyclerView.addItemDecoration(divider);
        mAdapter = new RegisterChooseInfoAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's items are cast to UserRegisterInfo, the type that setResultInfo
                // returns to the caller.
                UserRegisterInfo item = (UserRegisterInfo) adapter.getItem(position);
                adapter.notifyItemChanged(position);
                setResultInfo(item);
            }
        });
    }

    /**
     * The caller reads the picked item from the "result" extra in its activity result; finish ends
     * this screen right after the result is set.
     */
    private void setResultInfo(UserRegisterInfo userRegisterInfo) {
        Intent intent = new Intent();
        intent.putExtra("result", userRegisterInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back closes the screen without calling setResult, so the caller receives RESULT_CANCELED and
     * no data.
     */
    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    public void getRegisterinfo() {
        // A new request object is built on each call, so only the current parent id and keyword
        // are sent.
        UserRegisterInfo info = new UserRegisterInfo();
        info.setParentId(mParentId);
        if (!TextUtils.isEmpty(mKeyWord)) {
            info.setName(mKeyWord);
        }
        // Captured at send time: if the user types "ab" and then "abc", the "ab" reply arrives
        // with keyWord "ab" while mKeyWord is "abc".
        final String keyWord = mKeyWord;
        DataManager.getInstance().getRegisterinfo(new DefaultSingleObserver<UserRegisterInfoBean>() {
            @Override
            public void onSuccess(@NonNull UserRegisterInfoBean userRegisterInfoBean) {
                super.onSuccess(userRegisterInfoBean);
                LogUtil.e("tea", "---onSuccess");
                // An answer for an older keyword is dropped: the newer search's answer fills the list.
                if (!TextUtils.equals(keyWord, mKeyWord)) {
                    return;
                }
                // Replaces the whole list with this reply's records instead of appending to it.
                mAdapter.setNewData(userRegisterInfoBean.getRecords());
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // Failures are only logged, so the list keeps whatever it showed before.
                super.onError(throwable);
                LogUtil.e("tea", "---onError");
            }
        }, info);
    }

}
