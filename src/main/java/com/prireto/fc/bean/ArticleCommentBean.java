/*
 * Wraps ArticleCommentData records in a PageBean; records stays null until it is set.
 */
package com.prireto.fc.bean;

import java.util.List;

public class ArticleCommentBean extends PageBean {

    private List<ArticleCommentData> records;

    public List<ArticleCommentData> getRecords() {
        return records;
    }

    public void setRecords(List<ArticleCommentData> records) {
        this.records = records;
    }
}
