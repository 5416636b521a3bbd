package com.prireto.fc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and the logged-in account (SharedPreferences).
 */
public class ShareUtil {
    /**
     * Created eagerly. All state lives in the preferences file, so the instance holds nothing of
     * its own.
     */
    private static final ShareUtil instance = new ShareUtil();

    public static ShareUtil getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Looked up on every call through the application context from UIUtils.
        return UIUtils.getContext().getSharedPreferences("fc_prefs", Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        // apply() writes to disk in the background, but a get right after it already sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /**
     * null when the key was never saved.
     */
    public String get(String key) {
        return prefs().getString(key, null);
    }

    /**
     * Forgets the stored account and the logged-in user, so the next start asks for a login.
     */
    public void exitLogin() {
        // One batched edit, so all the account keys are removed together.
        prefs().edit()
                .remove("login_account")
                .remove("login_password")
                .remove("user_name")
                .remove("user_phone")
                .remove("user_head")
                .remove("user_id")
                .remove("user_sex")
                .remove("app_user_key")
                .apply();
    }
}
