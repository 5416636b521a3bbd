package com.prireto.fc.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.UserInfoBean;
import com.prireto.fc.common.utils.MD5Utils;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.UserRegister;
import com.prireto.fc.utils.AppManager;
import com.prireto.fc.utils.CountDownTimerUtils;
import com.prireto.fc.utils.LoginUtils;
import com.prireto.fc.utils.RegexUtils;
import com.prireto.fc.utils.ShareUtil;

/**
 * Links a WeChat log-in ("accessToken", "openId" extras) to an existing phone account, then logs in.
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.et_mobile)
    EditText mMobile;
    @BindView(R.id.et_note_code)
    EditText mNoteCode;
    @BindView(R.id.tv_note_code)
    TextView mNoteCodeText;
    @BindView(R.id.et_password)
    EditText mPassword;

    private CountDownTimerUtils countDownTimerUtils;
    private String tokenStr;
    private String openStr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        mTitleText.setText("绑定手机号");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        tokenStr = getIntent().getExtras().getString("accessToken");
        openStr = getIntent().getExtras().getString("openId");
    }

    @OnClick({R.id.iv_title_back, R.id.tv_note_code, R.id.tv_bind_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_note_code:
                getNoteCode();
                break;
            case R.id.tv_bind_phone:
                bindPhone();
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
                countDownTimerUtils = new CountDownTimerUtils(BindPhoneActivity.this, mNoteCodeText, 60000, 1000);
                countDownTimerUtils.start();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("已发送验证码");
                    countDownTimerUtils = new CountDownTimerUtils(BindPhoneActivity.this, mNoteCodeText, 60000, 1000);
                    countDownTimerUtils.start();
                }
            }
        }, userRegister);
    }

    private void bindPhone() {
        final String mobile = mMobile.getText().toString().trim();
        String noteCode = mNoteCode.getText().toString().trim();
        final String password = mPassword.getText().toString().trim();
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
            ToastUtil.showToast("请输入密码");
            return;
        }

        showLoadDialog();
        UserRegister userRegister = new UserRegister();
        userRegister.setPhone(mobile);
        userRegister.setCode(noteCode);
        userRegister.setPasswd(MD5Utils.getMD5Str(password));
        userRegister.setAccessToken(tokenStr);
        userRegister.setOpenId(openStr);
        DataManager.getInstance().wxRelation(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                dissLoadDialog();
                ShareUtil.getInstance().save("login_account", mobile);
                ShareUtil.getInstance().save("login_password", MD5Utils.getMD5Str(password));
                LoginUtils.loginSuccess(userInfoBean);
                JPushInterface.setAlias(BindPhoneActivity.this, 1000, userInfoBean.getId());
                gotoActivity(MainActivity.class);
                // The log-in screen is still open below this one; close it as a direct log-in does.
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getInstance().getError_msg());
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
