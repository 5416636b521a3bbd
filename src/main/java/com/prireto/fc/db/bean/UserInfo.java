/*
 * Plain row object holding a user's id, name and portrait address. All three are set in the
 * constructor and can be changed later through setters.
 */
package com.prireto.fc.db.bean;

/**
 * Row of the greenDAO table "UserInfo" (see UserInfoDao).
 */
public class UserInfo {
    private String userId;
    private String userName;
    private String userPortraitUri;

    /**
     * Takes all three fields at once; the class has no no-argument constructor, so every row needs
     * all three values.
     */
    public UserInfo(String userId, String userName, String userPortraitUri) {
        this.userId = userId;
        this.userName = userName;
        this.userPortraitUri = userPortraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPortraitUri() {
        return userPortraitUri;
    }

    public void setUserPortraitUri(String userPortraitUri) {
        this.userPortraitUri = userPortraitUri;
    }
}
