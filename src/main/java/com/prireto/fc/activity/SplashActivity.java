/*
 * Splash screen that records the screen size in Config and then chooses where to go. With no
 * stored account or password it opens login after 1.5 seconds. Otherwise it tries an automatic
 * login with the stored pair, opening the main screen at once on success or login after 1.5
 * seconds on failure.
 */
package com.prireto.fc.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.base.BaseApplication;
import com.prireto.fc.bean.UserInfoBean;
import com.prireto.fc.common.utils.ScreenSizeUtil;
import com.prireto.fc.config.Config;
import com.prireto.fc.utils.LoginUtils;
import com.prireto.fc.utils.ShareUtil;

/**
 * 描述：闪屏界面
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_splash)
    ImageView mSplash;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // init runs first, so the Config screen values are set whichever screen comes next.
        init();

        // Stored credentials default to "", so a missing entry counts as empty and leads to the
        // login screen.
        String account = ShareUtil.getInstance().getString("login_account", "");
        String password = ShareUtil.getInstance().getString("login_password", "");
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            BaseApplication.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoActivity(LoginActivity.class, true, null);
                }
            }, 1500);
        } else {
            // Success navigates without delay; only the failure path waits 1500 ms.
            LoginUtils.autoLogin(account, password, new LoginUtils.LoginResultListener() {
                @Override
                public void onSuccess(UserInfoBean userInfoBean) {
                    gotoActivity(MainActivity.class, true, null);
                }

                @Override
                public void onFail() {
                    BaseApplication.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gotoActivity(LoginActivity.class, true, null);
                        }
                    }, 1500);
                }
            });
        }

    }

    private void init() {
        Config.screenWidth = ScreenSizeUtil.getScreenWidth(this);
        Config.screenHeight = ScreenSizeUtil.getScreenHeight(this);
        // Multiplying by 1.0f makes the division floating-point, e.g. 1080 by 1920 gives 0.5625,
        // where integer division would give 0.
        Config.aspectRatio = Config.screenWidth * 1.0f / Config.screenHeight;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

}
