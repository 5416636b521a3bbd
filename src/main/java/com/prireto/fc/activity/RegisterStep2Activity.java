/*
 * Collects a mobile number, an SMS code and a password typed twice, asks for the code to be sent,
 * then submits the account. initView takes the UserRegister from the starting intent and initData
 * refills the form from ShareUtil. register checks the fields, fills that UserRegister and picks
 * one of two DataManager calls, depending on whether it already holds an access token and open id.
 * Either success path clears the stored form keys and opens the dialog from registerSuccess, which
 * leads to LoginActivity.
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
import com.prireto.fc.bean.UserInfoBean;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.common.utils.MD5Utils;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.UserRegister;
import com.prireto.fc.utils.AppManager;
import com.prireto.fc.utils.CountDownTimerUtils;
import com.prireto.fc.utils.DialogUtils;
import com.prireto.fc.utils.RegexUtils;
import com.prireto.fc.utils.ShareUtil;

public class RegisterStep2Activity extends BaseActivity {
    /**
     * ShareUtil keys for the saved form: initData reads all three, register writes only the
     * mobile, and a successful registration writes an empty string to each.
     */
    public static final String REGISTER_MOBILE = "REGISTER_MOBILE";
    public static final String REGISTER_PASSWORD = "REGISTER_PASSWORD";
    public static final String REGISTER_PASSWORD_AGAIN = "REGISTER_PASSWORD_AGAIN";

    /**
     * Extra key for the serializable UserRegister the caller must supply.
     */
    public static final String USERREGISTER = "USERREGISTER";

    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.tv_note_code)
    TextView mNoteCodeText;
    @BindView(R.id.et_mobile)
    EditText mMobile;
    @BindView(R.id.et_note_code)
    EditText mNoteCode;
    @BindView(R.id.et_password)
    EditText mPassword;
    @BindView(R.id.et_password_again)
    EditText mPasswordAgain;

    private CountDownTimerUtils countDownTimerUtils;

    private UserRegister mUserRegister;

    @Override
    public void initView() {
        mTitleText.setText("注册");
        // The starting intent must carry extras or this line throws; if the key is missing, the
        // field stays null and register fails when it sets the phone.
        mUserRegister = (UserRegister) getIntent().getExtras().getSerializable(USERREGISTER);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // An absent key reads as the empty default, and each field below is filled only when its
        // stored value is non-empty.
        String mobile = ShareUtil.getInstance().getString(REGISTER_MOBILE, "");
        String password = ShareUtil.getInstance().getString(REGISTER_PASSWORD, "");
        String again = ShareUtil.getInstance().getString(REGISTER_PASSWORD_AGAIN, "");

        if (!TextUtils.isEmpty(mobile)) {
            mMobile.setText(mobile);
        }
        if (!TextUtils.isEmpty(password)) {
            mPassword.setText(password);
        }
        if (!TextUtils.isEmpty(again)) {
            mPasswordAgain.setText(again);
        }

    }

    @OnClick({R.id.iv_title_back, R.id.tv_note_code, R.id.tv_register_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_note_code:
                getNoteCode();
                break;
            case R.id.tv_register_next:
                register();
                break;
        }
    }

    /**
     * Checks only the mobile number, then requests a code with a fresh UserRegister holding just
     * the phone, separate from mUserRegister.
     */
    private void getNoteCode() {
        String mobile = mMobile.getText().toString().trim();
        // Empty is tested before the regex so each case gets its own toast; either failure returns
        // before any request.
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
            public void onSuccess(Object o) {
                super.onSuccess(o);
                LogUtil.e("tea", "onSuccess");
                // The countdown on mNoteCodeText starts only after the server answers, with 60000
                // and 1000 as its timing arguments; each accepted request builds a new timer.
                countDownTimerUtils = new CountDownTimerUtils(RegisterStep2Activity.this, mNoteCodeText, 60000, 1000);
                countDownTimerUtils.start();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error still counts as sent when the shared ApiException instance reports
                // success; in that case the same countdown starts and a toast confirms it, and
                // otherwise this method does nothing more.
                if (ApiException.getInstance().isSuccess()) {
                    countDownTimerUtils = new CountDownTimerUtils(RegisterStep2Activity.this, mNoteCodeText, 60000, 1000);
                    countDownTimerUtils.start();
                    ToastUtil.showToast("已发送验证码");
                }
            }
        }, userRegister);
    }


    /**
     * Stops at the first failing check with its own toast. Example: a valid mobile and code with
     * password "abc12" (5 trimmed characters) fails the length check, so the two passwords are
     * never compared; "abc123" would pass it.
     */
    private void register() {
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
            ToastUtil.showToast("请输入密码");
            return;
        }
        if (password.length() < 6) {
            ToastUtil.showToast("密码不能小于6位");
            return;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtil.showToast("请再次输入密码");
            return;
        }
        if (!password.equals(passwordAgain)) {
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }

        // Only the mobile is kept for the form; a password is never stored in plain text.
        ShareUtil.getInstance().save(REGISTER_MOBILE, mobile);

        mUserRegister.setPhone(mobile);
        mUserRegister.setCode(noteCode);
        // The password is sent as the string from MD5Utils.getMD5Str, not as typed; the phone and
        // code are sent unchanged.
        mUserRegister.setPasswd(MD5Utils.getMD5Str(password));

        // Shown once here and closed first in every callback of both requests, before any dialog
        // or toast.
        showLoadDialog();

        // If either the access token or the open id is empty, the plain register call is used;
        // only when both are present does wxRegister get the same UserRegister. Example: token set
        // but open id empty takes this first branch.
        if (TextUtils.isEmpty(mUserRegister.getAccessToken()) || TextUtils.isEmpty(mUserRegister.getOpenId())) {
            DataManager.getInstance().register(new DefaultSingleObserver<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean userInfoBean) {
                    super.onSuccess(userInfoBean);
                    dissLoadDialog();
                    registerSuccess(userInfoBean);
                    // Resetting all three keys means the next visit to this screen starts blank.
                    ShareUtil.getInstance().save(REGISTER_MOBILE, "");
                    ShareUtil.getInstance().save(REGISTER_PASSWORD, "");
                    ShareUtil.getInstance().save(REGISTER_PASSWORD_AGAIN, "");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dissLoadDialog();
                    // Counts as success when the shared ApiException reports it: the dialog opens
                    // with no user data and the keys are cleared; otherwise that instance's error
                    // message is toasted.
                    if (ApiException.getInstance().isSuccess()) {
                        registerSuccess(null);
                        ShareUtil.getInstance().save(REGISTER_MOBILE, "");
                        ShareUtil.getInstance().save(REGISTER_PASSWORD, "");
                        ShareUtil.getInstance().save(REGISTER_PASSWORD_AGAIN, "");
                    } else {
                        ToastUtil.showToast(ApiException.getInstance().getError_msg());
                    }
                }
            }, mUserRegister);
        } else {
            // Same handling as the branch above; only the DataManager call differs.
            DataManager.getInstance().wxRegister(new DefaultSingleObserver<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean userInfoBean) {
                    super.onSuccess(userInfoBean);
                    dissLoadDialog();
                    registerSuccess(userInfoBean);
                    ShareUtil.getInstance().save(REGISTER_MOBILE, "");
                    ShareUtil.getInstance().save(REGISTER_PASSWORD, "");
                    ShareUtil.getInstance().save(REGISTER_PASSWORD_AGAIN, "");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dissLoadDialog();
                    if (ApiException.getInstance().isSuccess()) {
                        registerSuccess(null);
                        ShareUtil.getInstance().save(REGISTER_MOBILE, "");
                        ShareUtil.getInstance().save(REGISTER_PASSWORD, "");
                        ShareUtil.getInstance().save(REGISTER_PASSWORD_AGAIN, "");
                    } else {
                        ToastUtil.showToast(ApiException.getInstance().getError_msg());
                    }
                }
            }, mUserRegister);
        }

    }

    /**
     * userInfoBean is not read here, so the null passed from the error paths changes nothing. The
     * dialog button starts LoginActivity and then asks AppManager to finish all activities.
     */
    private void registerSuccess(UserInfoBean userInfoBean) {
        DialogUtils.showRegisterSuccessDialog(this, new DialogUtils.OnClickDialogListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(LoginActivity.class);
                // Closes the register screens and the log-in screen below them.
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_step2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until a code request is accepted; cancelling stops a running countdown from
        // updating mNoteCodeText after the screen is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }
}
