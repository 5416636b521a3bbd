package com.prireto.fc.http.request;

/**
 * Paged points records, optionally only income ("0") or spending ("1").
 */
public class IntegralRecordRequestBean extends BaseRequestModel {
    /**
     * Left null for all records; Gson then omits the key.
     */
    private String inOut;

    public void setInOut(String inOut) {
        this.inOut = inOut;
    }
}
