/*
 * Wraps HistoryResultData records in a PageBean; records stays null until it is set.
 */
package com.prireto.fc.bean;

import java.util.List;

public class HistoryResultBean extends PageBean {

    private List<HistoryResultData> records;

    public List<HistoryResultData> getRecords() {
        return records;
    }

    public void setRecords(List<HistoryResultData> records) {
        this.records = records;
    }
}
