/*
 * Wraps ExamPaperData records in a PageBean; records is null until set.
 */
package com.prireto.fc.bean;

import java.util.List;

public class ExamPaperBean extends PageBean {

    private List<ExamPaperData> records;

    public List<ExamPaperData> getRecords() {
        return records;
    }

    public void setRecords(List<ExamPaperData> records) {
        this.records = records;
    }
}
