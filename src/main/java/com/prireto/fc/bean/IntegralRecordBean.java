/*
 * Wraps IntegralRecordData records in a PageBean; records stays null until it is set.
 */
package com.prireto.fc.bean;

import java.util.List;

public class IntegralRecordBean extends PageBean {

    private List<IntegralRecordData> records;

    public List<IntegralRecordData> getRecords() {
        return records;
    }

    public void setRecords(List<IntegralRecordData> records) {
        this.records = records;
    }
}
