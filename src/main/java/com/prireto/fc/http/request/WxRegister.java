package com.prireto.fc.http.request;

/**
 * WeChat log-in with the code from the WeChat app.
 */
public class WxRegister extends BaseRequestModel {
    /**
     * Sent under the JSON key "code", matching the field name.
     */
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
