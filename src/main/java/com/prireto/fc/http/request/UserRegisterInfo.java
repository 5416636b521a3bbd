package com.prireto.fc.http.request;

import java.io.Serializable;

/**
 * A street, community, company or unit; also the request for the list under parentId.
 */
public class UserRegisterInfo extends BaseRequestModel implements Serializable {
    /**
     * deptId has a getter but no setter, so only Gson fills it, when it reads a list response.
     */
    private String deptId;
    private String name;
    /**
     * "0" lists the streets.
     */
    private String parentId;

    public String getDeptId() {
        return deptId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
