package com.prireto.fc.bean;

import java.io.Serializable;

/**
 * Result of a volunteer registration; inviteCode is drawn as the check-in QR code.
 */
public class ActionApplyBean implements Serializable {
    private String realName;
    private String phone;
    /**
     * There are no setters; the fields are filled only when the object is parsed.
     */
    private String inviteCode;

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
