package com.prireto.fc.bean;

import java.util.List;

/**
 * Paged list of volunteer activities; paging fields come from PageBean.
 */
public class VolunteerActionBean extends PageBean {
    /**
     * Same VolunteerAction rows as in my activities, where actFlag applies.
     */
    private List<VolunteerAction> records;

    public List<VolunteerAction> getRecords() {
        return records;
    }
}
