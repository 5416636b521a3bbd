/*
 * Request body for signing up for, or leaving, a volunteer activity: the activity id plus the
 * name, phone and code entered for it. The fields have setters only, and activityId stays 0 until
 * set.
 */
package com.prireto.fc.http.request;

/**
 * Registration for, or cancellation of, a volunteer activity.
 */
public class ActionApply extends BaseRequestModel {
    private int activityId;
    private String realName;
    private String phone;
    private String code;

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
