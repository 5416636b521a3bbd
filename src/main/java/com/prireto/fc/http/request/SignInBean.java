/*
 * Sign-in request model that adds a single registionId field to the base request fields.
 */
package com.prireto.fc.http.request;

public class SignInBean extends BaseRequestModel {
    private String registionId;

    public String getRegistionId() {
        return registionId;
    }

    public void setRegistionId(String registionId) {
        this.registionId = registionId;
    }
}
