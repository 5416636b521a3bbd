/*
 * Lets the user change their nickname. The right title button triggers commitUserName, which
 * checks the trimmed text and sends an UpdateUserInfo request with the current user id. When the
 * request completes, the name is stored locally and returned to the caller through setResult.
 * mName carries the entered name from the click into the asynchronous callbacks and
 * finishActivity.
 */
package com.prireto.fc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.UserInfoBean;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.UpdateUserInfo;
import com.prireto.fc.utils.ShareUtil;
import com.prireto.fc.utils.UserHelper;

public class ModifyNicknameActivity extends BaseActivity {

    /**
     * Used both as the local storage key for the saved name and as the Intent extra key in the
     * returned result.
     */
    public static final String USER_NAME = "user_name";
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView mRightText;

    @BindView(R.id.et_user_name)
    EditText mUserName;

    private String mName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public void initView() {
        mTitleText.setText("修改昵称");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("完成");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                commitUserName();
                break;
        }
    }

    private void commitUserName() {
        mName = mUserName.getText().toString().trim();
        // Input that is only spaces trims to empty and is rejected with a prompt before any
        // request or loading dialog.
        if (TextUtils.isEmpty(mName)) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        showLoadDialog();
        UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        updateUserInfo.setUserName(mName);
        updateUserInfo.setId(UserHelper.getUserId());
        DataManager.getInstance().updateUserInfo(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                super.onSuccess(data);
                dissLoadDialog();
                ShareUtil.getInstance().save(USER_NAME, mName);
                finishActivity();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                // A failed call is still treated as a completed change when the shared
                // ApiException instance reports success. This is the only path that shows the
                // success toast.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("修改成功");
                    ShareUtil.getInstance().save(USER_NAME, mName);
                    finishActivity();
                }

            }
        }, updateUserInfo);
    }

    /**
     * Returns the new name with RESULT_OK, so a caller that started this screen for a result
     * receives it in the Intent extras.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.putExtra(USER_NAME, mName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
