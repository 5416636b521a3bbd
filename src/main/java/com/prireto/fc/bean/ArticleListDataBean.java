/*
 * Wraps ArticleBean records in a PageBean; records is null until set.
 */
package com.prireto.fc.bean;

import java.util.List;

public class ArticleListDataBean extends PageBean {

    private List<ArticleBean> records;

    public List<ArticleBean> getRecords() {
        return records;
    }

    public void setRecords(List<ArticleBean> records) {
        this.records = records;
    }
}
