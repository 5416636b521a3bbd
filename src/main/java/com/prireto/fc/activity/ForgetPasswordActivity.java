package com.prireto.fc.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.common.utils.MD5Utils;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.UserRegister;
import com.prireto.fc.utils.CountDownTimerUtils;
import com.prireto.fc.utils.RegexUtils;

/**
 * 忘记密码: resets the password of a phone number with an SMS code.
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.et_forget_mobile)
    EditText mMobile;
    @BindView(R.id.et_forget_note_code)
    EditText mNoteCode;
    @BindView(R.id.tv_forget_note_code)
    TextView mNoteCodeText;
    @BindView(R.id.et_forget_password)
    EditText mPassword;
    @BindView(R.id.et_forget_password_again)
    EditText mPasswordAgain;

    private CountDownTimerUtils countDownTimerUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        mTitleText.setText("忘记密码");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_forget_note_code, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_forget_note_code:
                getNoteCode();
                break;
            case R.id.tv_confirm:
                resetPassword();
                break;
        }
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
        UserRegister userRegister = new UserRegister();
        userRegister.setPhone(mobile);
        DataManager.getInstance().getSmsCode(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                countDownTimerUtils = new CountDownTimerUtils(ForgetPasswordActivity.this, mNoteCodeText, 60000, 1000);
                countDownTimerUtils.start();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("已发送验证码");
                    countDownTimerUtils = new CountDownTimerUtils(ForgetPasswordActivity.this, mNoteCodeText, 60000, 1000);
                    countDownTimerUtils.start();
                }
            }
        }, userRegister);
    }

    private void resetPassword() {
        String mobile = mMobile.getText().toString().trim();
        String noteCode = mNoteCode.getText().toString().trim();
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
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入新密码");
            return;
        }
        if (password.length() < 6) {
            ToastUtil.showToast("密码不能小于6位");
            return;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtil.showToast("请再次输入新密码");
            return;
        }
        if (!passwordAgain.equals(password)) {
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }

        showLoadDialog();
        UserRegister userRegister = new UserRegister();
        userRegister.setPhone(mobile);
        userRegister.setCode(noteCode);
        userRegister.setPasswd(MD5Utils.getMD5Str(password));
        DataManager.getInstance().resetPassword(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dissLoadDialog();
                ToastUtil.showToast("密码重置成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("密码重置成功");
                    finish();
                } else {
                    ToastUtil.showToast(ApiException.getInstance().getError_msg());
                }
            }
        }, userRegister);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }
}
