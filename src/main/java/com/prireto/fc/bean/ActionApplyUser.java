package com.prireto.fc.bean;

/**
 * One person registered for a volunteer activity.
 */
public class ActionApplyUser {
    /**
     * There are no setters; the fields are filled only when parsed.
     */
    private String realName;
    private String userHeader;

    public String getRealName() {
        return realName;
    }

    public String getUserHeader() {
        return userHeader;
    }
}
