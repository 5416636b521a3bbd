/*
 * Checks where the splash screen goes on launch. splashLeadsTo saves an account and its password's
 * MD5 digest under the keys a log-in uses, opens SplashActivity and returns the class of the
 * activity it starts next. The tests compare that class with MainActivity or LoginActivity, then
 * check which user fields the store holds afterwards.
 */
package com.prireto.fc;

import android.content.Intent;

import com.prireto.fc.activity.LoginActivity;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.activity.SplashActivity;
import com.prireto.fc.common.utils.MD5Utils;
import com.prireto.fc.utils.ShareUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J1: the splash logs in with the stored account, or sends the user to log in. */
public class StartTest extends AppTestBase {

    /** Stores the account as a log-in does (the password's digest) and starts the splash. */
    private String splashLeadsTo(String account, String password) {
        // A null account saves nothing, which is how noStoredAccountGoesToLogin presents a store
        // with no saved login.
        if (account != null) {
            ShareUtil.getInstance().save("login_account", account);
            ShareUtil.getInstance().save("login_password", MD5Utils.getMD5Str(password));
        }
        SplashActivity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        return nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void storedAccountLogsInToMain() {
        assertEquals(MainActivity.class.getName(), splashLeadsTo(PHONE, PASSWORD));
        assertEquals("1", ShareUtil.getInstance().get("user_id"));
        assertEquals("张三", ShareUtil.getInstance().get("user_name"));
    }

    @Test
    public void noStoredAccountGoesToLogin() {
        assertEquals(LoginActivity.class.getName(), splashLeadsTo(null, null));
    }

    @Test
    public void wrongStoredPasswordGoesToLogin() {
        // Any password other than PASSWORD is stored as a digest the log-in refuses, so no user
        // key is saved.
        assertEquals(LoginActivity.class.getName(), splashLeadsTo(PHONE, "999999"));
        assertEquals(null, ShareUtil.getInstance().get("app_user_key"));
    }
}
