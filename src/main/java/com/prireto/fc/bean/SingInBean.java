package com.prireto.fc.bean;

/**
 * Answer to a volunteer check-in scan.
 */
public class SingInBean {
    /**
     * Only field of the check-in answer; null when absent.
     */
    private String key;

    public String getKey() {
        return key;
    }
}
