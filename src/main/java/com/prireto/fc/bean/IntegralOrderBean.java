/*
 * Wraps IntegralOrderData records in a PageBean; records stays null until it is set.
 */
package com.prireto.fc.bean;

import java.util.List;

public class IntegralOrderBean extends PageBean {

    private List<IntegralOrderData> records;

    public List<IntegralOrderData> getRecords() {
        return records;
    }

    public void setRecords(List<IntegralOrderData> records) {
        this.records = records;
    }
}
