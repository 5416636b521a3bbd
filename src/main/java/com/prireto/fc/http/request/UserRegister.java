/*
 * Carries the fields of the log-in, sign-up and SMS-code requests in one body; each flow sets only
 * what it needs, so the other String fields stay null and type stays 0. Only accessToken and
 * openId have getters, so they are the only values that code using this class can read back from a
 * filled instance.
 */
package com.prireto.fc.http.request;

import java.io.Serializable;

/**
 * Log-in, sign-up and SMS code request; Serializable so sign-up can carry it to its second step.
 */
public class UserRegister extends BaseRequestModel implements Serializable {
    private String realName;
    private String sex;
    private String streetId;
    private String communityId;
    private String companyId;
    /**
     * 1 company and department, 2 unit, 3 neither.
     */
    private int type;
    private String deptName;
    private String phone;
    private String code;
    /**
     * MD5 hash of the password.
     */
    private String passwd;
    private String registrationID;
    /**
     * Set with openId when signing up after a WeChat log-in.
     */
    private String accessToken;
    private String openId;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the value exactly as given; nothing here hashes it, so callers must pass the MD5
     * hash.
     */
    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
