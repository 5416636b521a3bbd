/*
 * Exercises LoginActivity: a good log-in stores the account, the password digest, the user id, the
 * name and the session key through ShareUtil, and sets the JPush alias to the user id. Each kind
 * of bad input gets its own toast and starts nothing. A rejected session key sends the main
 * screen's user back to LoginActivity, marked as a relogin. toastFor drives one attempt on a fresh
 * log-in screen and returns the toast it shows.
 */
package com.prireto.fc;

import android.content.Context;
import android.content.Intent;

import com.prireto.fc.activity.LoginActivity;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.common.utils.MD5Utils;
import com.prireto.fc.utils.ShareUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J2 log-in with its checks, and J5: an ended session sends the user back to log in. */
public class LoginTest extends AppTestBase {

    @Test
    public void logInSavesTheUserAndOpensMain() {
        assertNotNull(logIn());
        ShareUtil prefs = ShareUtil.getInstance();
        assertEquals(PHONE, prefs.get("login_account"));
        assertEquals(MD5Utils.getMD5Str(PASSWORD), prefs.get("login_password")); // the digest log-in sends, not the password
        assertEquals("1", prefs.get("user_id"));
        assertEquals("张三", prefs.get("user_name"));
        assertNotNull(prefs.get("app_user_key"));
        // The JPush alias is the user id, "1".
        assertEquals("1", app().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    /**
     * ShadowToast.reset clears earlier toasts so the wait sees only this attempt's toast, and no
     * screen may have been started.
     */
    private String toastFor(String phone, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent(app(), LoginActivity.class));
        type(login, R.id.et_login_mobile, phone);
        type(login, R.id.et_login_password, password);
        ShadowToast.reset();
        click(login.getWindow().getDecorView(), R.id.tv_login);
        String[] shown = new String[1];
        waitFor(() -> (shown[0] = toast()) != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        return shown[0];
    }

    @Test
    public void badInputIsRefusedWithItsToast() {
        // The checks run in order: empty phone, a seven-digit number, empty password, wrong
        // password; afterwards no session key is stored.
        assertEquals("请输入手机号", toastFor("", PASSWORD));
        assertEquals("请输入合法的手机号", toastFor("1380013", PASSWORD));
        assertEquals("请输入密码", toastFor(PHONE, ""));
        assertEquals("账号或密码错误", toastFor(PHONE, "999999"));
        assertNull(ShareUtil.getInstance().get("app_user_key"));
    }

    @Test
    public void endedSessionReturnsToLogin() {
        // A session key the server rejects, so the main screen's first request sends the user back
        // to log in.
        ShareUtil.getInstance().save("app_user_key", "ended-session");
        open(MainActivity.class, new Intent(app(), MainActivity.class));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(LoginActivity.RELOGIN, next[0].getStringExtra(LoginActivity.SOURCE));
    }
}
