/*
 * Signs in with stored credentials and saves the returned user profile. autoLogin sends the phone
 * and password through DataManager's login call. On success, loginSuccess writes the profile to
 * ShareUtil before the listener is notified, so listeners can read the saved values. Empty
 * credentials and a failed request both end in onFail.
 */
package com.prireto.fc.utils;

import android.text.TextUtils;

import com.prireto.fc.bean.UserInfoBean;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.UserRegister;

public class LoginUtils {


    /**
     * password is the digest a log-in stored ("login_password"), sent as it is.
     */
    public static void autoLogin(String username, String password, final LoginResultListener listener) {

        // Both values must be non-empty; otherwise onFail fires at once and no request is made.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            final UserRegister userRegister = new UserRegister();
            userRegister.setPhone(username);
            userRegister.setPasswd(password);
            DataManager.getInstance().login(new DefaultSingleObserver<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean userInfoBean) {
                    // super runs first, so DefaultSingleObserver's own handling still happens
                    // before the profile is saved.
                    super.onSuccess(userInfoBean);
                    loginSuccess(userInfoBean);
                    if (listener != null) {
                        listener.onSuccess(userInfoBean);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Same order as in onSuccess: the base handler runs, then the listener is told
                    // the login failed.
                    super.onError(e);
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }, userRegister);
        } else {
            if (listener != null) {
                listener.onFail();
            }
        }
    }

    /**
     * Stores six profile fields under fixed keys. A null bean saves nothing and leaves the earlier
     * values in place.
     */
    public static void loginSuccess(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            return;
        } else {
            ShareUtil.getInstance().save("user_name", userInfoBean.getUserName());
            ShareUtil.getInstance().save("user_phone", userInfoBean.getPhone());
            ShareUtil.getInstance().save("user_head", userInfoBean.getUserHeader());
            ShareUtil.getInstance().save("user_id", userInfoBean.getId());
            ShareUtil.getInstance().save("user_sex", userInfoBean.getSex());
            ShareUtil.getInstance().save("app_user_key", userInfoBean.getAppUserKey());
        }
    }


    public interface LoginResultListener {
        public void onSuccess(UserInfoBean userInfoBean);

        /**
         * Carries no cause, so empty input and request errors look the same to the caller.
         */
        public void onFail();

    }
}
