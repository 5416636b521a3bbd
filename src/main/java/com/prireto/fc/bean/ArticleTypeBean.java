package com.prireto.fc.bean;

/**
 * An article channel; one tab per type.
 */
public class ArticleTypeBean {
    /**
     * The numeric channel id.
     */
    private int id;
    private String type;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
