package com.prireto.fc.bean;

import java.util.List;

/**
 * Paged list of articles for my comments, likes and favourites; paging fields come from PageBean.
 */
public class MyCommentDataBean extends PageBean {
    /**
     * Same row type for comments, likes and favourites alike.
     */
    private List<ArticleBean> records;

    public List<ArticleBean> getRecords() {
        return records;
    }
}
