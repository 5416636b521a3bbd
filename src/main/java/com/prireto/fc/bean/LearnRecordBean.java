package com.prireto.fc.bean;

import java.util.List;

/**
 * Paged list of reading records; paging fields come from PageBean.
 */
public class LearnRecordBean extends PageBean {
    /**
     * Null rather than an empty list when never set.
     */
    private List<LearnRecordData> records;

    public List<LearnRecordData> getRecords() {
        return records;
    }
}
