/*
 * Request body naming a user by id together with a new name, sex or avatar; fields left unset stay
 * null, so one instance can carry only the setting being changed.
 */
package com.prireto.fc.http.request;

/**
 * Change of one user setting: name, sex or avatar.
 */
public class UpdateUserInfo extends BaseRequestModel {
    private String id;
    private String userName;
    private String sex;
    private String userHeader;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }
}
