/*
 * Changes the signed-in user's password. The confirm button runs updatePassword, which checks the
 * phone, SMS code, old password and new password fields in order, stops at the first failure with
 * a toast, then sends an UpdatePassword request. The SMS-code button runs getNoteCode, which
 * checks the phone, requests a code and, when that completes, starts a 60-second countdown on that
 * button's text. The countdown object is kept in a field so onDestroy can cancel it.
 */
package com.prireto.fc.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.UpdatePassword;
import com.prireto.fc.bean.UserInfoBean;
import com.prireto.fc.common.utils.MD5Utils;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.UserRegister;
import com.prireto.fc.utils.CountDownTimerUtils;
import com.prireto.fc.utils.RegexUtils;
import com.prireto.fc.utils.ShareUtil;
import com.prireto.fc.utils.UserHelper;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.et_forget_mobile)
    EditText mMobile;
    @BindView(R.id.et_forget_icon_code)
    EditText mIconCode;
    @BindView(R.id.et_forget_note_code)
    EditText mNoteCode;
    @BindView(R.id.tv_forget_note_code)
    TextView mNoteCodeText;
    @BindView(R.id.et_forget_old_password)
    EditText mOldPassword;
    @BindView(R.id.et_forget_password)
    EditText mPassword;
    @BindView(R.id.et_forget_password_again)
    EditText mPasswordAgain;

    /**
     * Null until the first code request completes, and replaced on each later request.
     */
    CountDownTimerUtils countDownTimerUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initView() {
        mTitleText.setText("修改密码");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_title_back, R.id.iv_forget_icon_code, R.id.tv_confirm, R.id.tv_forget_note_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_forget_icon_code:
                ToastUtil.showToast("刷新图形验证码");
                break;
            case R.id.tv_confirm:
                updatePassword();
                break;
            case R.id.tv_forget_note_code:
                getNoteCode();
                break;
        }
    }

    /**
     * All fields are trimmed first, so surrounding spaces never count toward the checks or the
     * values sent.
     */
    private void updatePassword() {
        String mobile = mMobile.getText().toString().trim();
        String noteCode = mNoteCode.getText().toString().trim();
        String oldPassword = mOldPassword.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        String passwordAgain = mPasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.showToast("请输入合法的手机号");
            return;
        }
        if (TextUtils.isEmpty(noteCode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.showToast("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入新密码");
            return;
        }
        // Length is measured after trimming: "12345" is rejected and "123456" passes.
        if (password.length() < 6) {
            ToastUtil.showToast("密码不能小于6位");
            return;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtil.showToast("请再次输入新密码");
            return;
        }
        // The confirmation must match the new password exactly, including case.
        if (!passwordAgain.equals(password)) {
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }

        showLoadDialog();
        UpdatePassword updatePassword = new UpdatePassword();
        // The request carries the user id along with the phone and code, and both passwords go
        // through MD5Utils.getMD5Str before being set.
        updatePassword.setId(UserHelper.getUserId());
        updatePassword.setPhone(mobile);
        updatePassword.setCode(noteCode);
        updatePassword.setOldpPasswd(MD5Utils.getMD5Str(oldPassword));
        updatePassword.setPasswd(MD5Utils.getMD5Str(password));
        DataManager.getInstance().updatePasswd(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                super.onSuccess(data);
                dissLoadDialog();
                ToastUtil.showToast("修改成功");
                // The stored login_password value is the same transformed string that was sent as
                // the new password, not the typed text.
                ShareUtil.getInstance().save("login_password", MD5Utils.getMD5Str(password));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                // Completion is also accepted on the error path when the shared ApiException
                // instance reports success, with the same toast, storage and close.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("修改成功");
                    ShareUtil.getInstance().save("login_password", MD5Utils.getMD5Str(password));
                    finish();
                }
            }
        }, updatePassword);
    }

    private void getNoteCode() {
        String mobile = mMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.showToast("请输入合法的手机号");
            return;
        }
        // The phone is sent in a UserRegister request object, and no other field is set on it.
        UserRegister userRegister = new UserRegister();
        userRegister.setPhone(mobile);
        DataManager.getInstance().getSmsCode(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // 60000 ms in total with a tick every 1000 ms on mNoteCodeText, which gives sixty
                // one-second steps.
                countDownTimerUtils = new CountDownTimerUtils(ModifyPasswordActivity.this, mNoteCodeText, 60000, 1000);
                countDownTimerUtils.start();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only this path shows the "code sent" toast; the direct success path starts the
                // countdown silently.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("已发送验证码");
                    countDownTimerUtils = new CountDownTimerUtils(ModifyPasswordActivity.this, mNoteCodeText, 60000, 1000);
                    countDownTimerUtils.start();
                }
            }
        }, userRegister);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the text view after the activity is
        // destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }
}
