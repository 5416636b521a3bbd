package com.prireto.fc.bean;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

/**
 * A browsing history row: either a date header or an article with its row type.
 */
public class SectionMultipleItem extends SectionMultiEntity<ArticleBean> {
    private int itemType;

    /**
     * Header rows keep itemType 0 and carry no article.
     */
    public SectionMultipleItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionMultipleItem(int itemType, ArticleBean articleBean) {
        super(articleBean);
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns the superclass field t, which is null for header rows.
     */
    public ArticleBean getArticleBean() {
        return t;
    }
}
