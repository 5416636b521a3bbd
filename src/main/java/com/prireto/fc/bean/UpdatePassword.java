package com.prireto.fc.bean;

import com.prireto.fc.http.request.BaseRequestModel;

/**
 * Request body of a password change; passwords are MD5 hashes.
 */
public class UpdatePassword extends BaseRequestModel {
    private String id;
    private String phone;
    private String code;
    /**
     * Spelled as the server reads it.
     */
    private String oldpPasswd;
    /**
     * MD5 hash from MD5Utils.getMD5Str: 32 lowercase hex characters.
     */
    private String passwd;

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Pass the MD5 hash of the old password, not the plain text.
     */
    public void setOldpPasswd(String oldpPasswd) {
        this.oldpPasswd = oldpPasswd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
