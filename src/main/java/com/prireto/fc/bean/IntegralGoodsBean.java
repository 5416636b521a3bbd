/*
 * Wraps IntegralGoodsData records in a PageBean; records stays null until it is set.
 */
package com.prireto.fc.bean;

import java.util.List;

public class IntegralGoodsBean extends PageBean {

    private List<IntegralGoodsData> records;

    public List<IntegralGoodsData> getRecords() {
        return records;
    }

    public void setRecords(List<IntegralGoodsData> records) {
        this.records = records;
    }
}
