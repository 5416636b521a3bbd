package com.prireto.fc.bean;

import java.util.List;

/**
 * Paged list of my volunteer activities; paging fields come from PageBean.
 */
public class MyVolunteerActionBean extends PageBean {
    /**
     * Same VolunteerAction rows as the full list; actFlag applies here.
     */
    private List<VolunteerAction> records;

    public List<VolunteerAction> getRecords() {
        return records;
    }
}
