package com.prireto.fc.bean;

import java.io.Serializable;

/**
 * The logged-in user; Serializable so it can be passed to the points and settings screens.
 */
public class UserInfoBean implements Serializable {
    private String id;
    private String userName;
    private String phone;
    private String userHeader;
    /**
     * "1" man, "2" woman.
     */
    private String sex;
    /**
     * Session key sent in the appUserKey header.
     */
    private String appUserKey;
    /**
     * WeChat log-in only, with openId; phone is empty until one is bound.
     */
    private String accessToken;
    private String openId;
    /**
     * Usable points, as text.
     */
    private String amount;
    /**
     * Points earned in total, as text.
     */
    private String amountRecharge;
    /**
     * Spelled as the server sends it.
     */
    private int leaningTime;
    private int messageCount;
    /**
     * Picks the ranking tabs: 1, 2, 6 or other.
     */
    private int userType;

    /**
     * A String id, while VolunteerAction uses an int id.
     */
    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserHeader() {
        return userHeader;
    }

    /**
     * Text, so compare with "1" or "2" by equals, not ==.
     */
    public String getSex() {
        return sex;
    }

    public String getAppUserKey() {
        return appUserKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * Text: parse before doing arithmetic, e.g. "120" becomes 120.
     */
    public String getAmount() {
        return amount;
    }

    public String getAmountRecharge() {
        // Also text; it counts all points earned, not the usable ones.
        return amountRecharge;
    }

    public int getLeaningTime() {
        return leaningTime;
    }

    public int getMessageCount() {
        return messageCount;
    }

    /**
     * Every value besides 1, 2 and 6 gets the same tab set.
     */
    public int getUserType() {
        return userType;
    }
}
