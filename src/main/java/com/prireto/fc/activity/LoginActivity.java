/*
 * Login screen offering phone/password login and WeChat login, both ending in loginSuccess, which
 * stores the user's profile in ShareUtil, sets the push alias to the user id and then leaves the
 * screen. Password login validates the inputs, sends an MD5 of the password with the push
 * registration id, and saves the account locally on success. WeChat login sends an authorization
 * request to the WeChat app, and the resulting code returns through the local broadcast registered
 * in initView, whose receiver passes it to loginWeChat. The SOURCE extra read in initData records
 * how the screen was opened and steers what loginSuccess and finish do.
 */
package com.prireto.fc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.UserInfoBean;
import com.prireto.fc.common.utils.InstallWeChatOrAliPay;
import com.prireto.fc.common.utils.MD5Utils;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.UserRegister;
import com.prireto.fc.http.request.WxRegister;
import com.prireto.fc.utils.AppManager;
import com.prireto.fc.utils.JPushUtils;
import com.prireto.fc.utils.RegexUtils;
import com.prireto.fc.utils.ShareUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity {

    /**
     * Intent extra key whose value is kept in mSource; RELOGIN is the value checked after a
     * successful login.
     */
    public static final String SOURCE = "source"; // 判断跳转来源
    public static final String RELOGIN = "relogin";
    public static final String EXIT_LOGIN = "exit_login";


    @BindView(R.id.iv_title_back)
    ImageView mTitleBack;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.et_login_mobile)
    EditText mMobile;
    @BindView(R.id.et_login_password)
    EditText mPassword;
    @BindView(R.id.iv_show_password)
    ImageView mShowPassword;

    private IntentFilter mIntentFilter = null; // 微信登录广播
    private MyBroadcastReceiver mMyBroadcastRecvier = null;

    private String mSource; // 跳转来源
    /**
     * Set only when the screen was opened with SOURCE = RELOGIN and a login then succeeds, which
     * makes loginSuccess finish instead of opening MainActivity.
     */
    private boolean reLoginSuccess = false; // 登录成功 RELOGIN

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // With no back arrow, leaving this screen goes through onBackPressed and its double-press
        // check.
        mTitleBack.setVisibility(View.GONE);
        mTitleText.setText("登录");

        // Registered here and unregistered in onDestroy, so a WeChat code is received only while
        // this activity exists.
        initBroadcast();
    }

    @Override
    public void initData() {

        mSource = getIntent().getStringExtra(SOURCE);

    }

    @Override
    public void initListener() {

        // 密码只允许输入字母和数字
        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String input = mPassword.getText().toString();
                // Removes every character outside a-z, A-Z and 0-9, so typing "ab#1" gives "ab1".
                String filtered = Pattern.compile("[^a-zA-Z0-9]").matcher(input).replaceAll("").trim();
                // Writing back only when something changed ends the cycle: setText fires this
                // watcher again, and the second pass finds input equal to filtered.
                if (!input.equals(filtered)) {
                    mPassword.setText(filtered);
                    //设置新的光标所在位置
                    mPassword.setSelection(filtered.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.rl_show_password, R.id.tv_forget_password, R.id.tv_login, R.id.tv_register_now, R.id.iv_wechat_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wechat_login:
                // Checks that the WeChat client is installed before building the request, since
                // the authorization runs in that app.
                if (!InstallWeChatOrAliPay.getInstance().isWeixinAvilible(this)) {
                    ToastUtil.showToast("您还未安装微信客户端");
                    return;
                }
                final IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                wxapi.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                // Asks WeChat for user-info authorization; the code it returns is handled by the
                // wx_login_broadcast receiver, not by this method.
                req.scope = "snsapi_userinfo";
                req.state = "prireto_webchat";
                wxapi.sendReq(req);
                break;
            case R.id.rl_show_password:
                setInputType();
                break;
            case R.id.tv_forget_password:
                gotoActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_register_now:
                gotoActivity(RegisterActivity.class);
                break;
        }
    }

    private void setInputType() {
        // Toggles between two input types by comparing against the password type, and swaps the
        // eye icon to match.
        if (mPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            mShowPassword.setImageResource(R.mipmap.eyes);
            mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            mShowPassword.setImageResource(R.mipmap.eyes_open);
            mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // Puts the cursor back at the end of the text after the type change.
        mPassword.setSelection(mPassword.getText().toString().length());
    }

    private void login() {
        final String phone = mMobile.getText().toString().trim();
        final String password = mPassword.getText().toString().trim();
        // Checks run in the order empty phone, phone format, empty password; the first failure
        // shows its toast and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.showToast("请输入合法的手机号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        }

        showLoadDialog();
        UserRegister userRegister = new UserRegister();
        userRegister.setPhone(phone);
        // Only the MD5 of the password is sent and, on success, stored; the plain password is not
        // saved.
        userRegister.setPasswd(MD5Utils.getMD5Str(password));
        userRegister.setRegistrationID(JPushUtils.registrationID);
        DataManager.getInstance().login(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                dissLoadDialog();
                if (!TextUtils.isEmpty(mSource)) {
                    // Must be read before mSource is cleared two lines below, because loginSuccess
                    // only sees the cleared value.
                    if (RELOGIN.equals(mSource)) {
                        reLoginSuccess = true;
                    }
                }
                mSource = "";
                ShareUtil.getInstance().save("login_account", phone);
                ShareUtil.getInstance().save("login_password", MD5Utils.getMD5Str(password));
                loginSuccess(userInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                // The message comes from the shared ApiException instance, not from e.
                ToastUtil.showToast(ApiException.getInstance().getError_msg());
            }
        }, userRegister);
    }

    private void loginSuccess(UserInfoBean userInfoBean) {
        // A null user leaves the screen open with nothing stored.
        if (userInfoBean == null) {
            return;
        }
        ShareUtil.getInstance().save("user_name", userInfoBean.getUserName());
        ShareUtil.getInstance().save("user_phone", userInfoBean.getPhone());
        ShareUtil.getInstance().save("user_head", userInfoBean.getUserHeader());
        ShareUtil.getInstance().save("user_id", userInfoBean.getId());
        ShareUtil.getInstance().save("app_user_key", userInfoBean.getAppUserKey());
        ShareUtil.getInstance().save("user_sex", userInfoBean.getSex());

        JPushInterface.setAlias(this, 1000, userInfoBean.getId());

        // Both callers clear mSource before calling, so the outcome turns on reLoginSuccess:
        // finish on relogin, otherwise open MainActivity.
        if (TextUtils.isEmpty(mSource)) {
            if (reLoginSuccess) {
                finish();
            } else {
                gotoActivity(MainActivity.class, true, null);
            }
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // While mSource is still set, finishing also asks AppManager to finish all activities, and
        // mSource is cleared before that call.
        if (!TextUtils.isEmpty(mSource)) {
            mSource = "";
            Log.e("tea", "-----------------");
            AppManager.getAppManager().finishAllActivity();
        }else {
            super.finish();
        }
    }

    /**
     * 微信登录
     *
     * @param code
     */
    private void loginWeChat(final String code) {

        WxRegister wxRegister = new WxRegister();
        wxRegister.setCode(code);
        DataManager.getInstance().wxLogin(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                // A WeChat account with a phone number logs in fully; one without one has its
                // accessToken and openId passed to RelationPhoneActivity, and loginSuccess is not
                // called.
                if (!TextUtils.isEmpty(userInfoBean.getPhone())) {
                    ToastUtil.showToast("微信登陆成功");
                    if (!TextUtils.isEmpty(mSource)) {
                        if (RELOGIN.equals(mSource)) {
                            reLoginSuccess = true;
                        }
                    }
                    mSource = "";
                    loginSuccess(userInfoBean);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("accessToken", userInfoBean.getAccessToken());
                    bundle.putString("openId", userInfoBean.getOpenId());
                    gotoActivity(RelationPhoneActivity.class, false, bundle);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Adds no handling beyond the base observer's, so nothing is shown here on
                // failure.
                super.onError(e);
            }
        }, wxRegister);
    }

    private long mStartPressedTime;

    /**
     * Returns true only for a second press within 2000 ms of the stored time. For example, presses
     * at 0 and 1500 ms exit, while a press at 3000 ms restarts the window and shows the toast
     * again.
     */
    public boolean isNeedFinish() {
        // Zero means no press has been recorded yet.
        if (mStartPressedTime == 0) {
            mStartPressedTime = System.currentTimeMillis();
            ToastUtil.showToast("再按一次退出");
            return false;
        }
        // 2 times click
        long currentTimeMillis = System.currentTimeMillis();
        long stayTime = currentTimeMillis - mStartPressedTime;
        if (stayTime <= 2 * 1000) {
            return true;
        }
        mStartPressedTime = currentTimeMillis;
        ToastUtil.showToast("再按一次退出");
        return false;
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the toast, and the activity closes on the confirming press.
        if (isNeedFinish()) {
            super.onBackPressed();
        }
    }

    private void initBroadcast() {
        mIntentFilter = new IntentFilter("wx_login_broadcast");
        mMyBroadcastRecvier = new MyBroadcastReceiver();
        // In-app only: WXEntryActivity sends it, and no other app can reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMyBroadcastRecvier, mIntentFilter);
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with this action is treated as a WeChat result, and a missing code
            // extra is passed on as null.
            if (intent != null) {
                final String code = intent.getStringExtra("code");
                loginWeChat(code);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initView registered the receiver.
        if (mMyBroadcastRecvier != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMyBroadcastRecvier);
        }
    }
}
