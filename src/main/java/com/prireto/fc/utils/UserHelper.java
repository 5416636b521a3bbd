package com.prireto.fc.utils;

public class UserHelper {
    /**
     * The logged-in user's id as saved at login, or null.
     */
    public static String getUserId() {
        // Also null after logout, because exitLogin removes this key.
        return ShareUtil.getInstance().get("user_id");
    }
}
