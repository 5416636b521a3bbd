/*
 * Wraps ActionApplyUser records in a PageBean; records stays null until it is set.
 */
package com.prireto.fc.bean;

import java.util.List;

public class ActionApplyUserBean extends PageBean {

    private List<ActionApplyUser> records;

    public List<ActionApplyUser> getRecords() {
        return records;
    }

    public void setRecords(List<ActionApplyUser> records) {
        this.records = records;
    }
}
