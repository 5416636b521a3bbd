package com.prireto.fc.http.request;

/**
 * Base of the request bodies; holds the paging fields of the paged calls.
 */
public class BaseRequestModel {
    /**
     * Strings, so page numbers go out as JSON strings, e.g. "1".
     */
    private String current;
    private String size;

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
