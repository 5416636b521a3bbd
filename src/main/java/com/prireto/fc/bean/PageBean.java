package com.prireto.fc.bean;

/**
 * Paging fields shared by the paged list responses.
 */
public class PageBean {
    /**
     * Number of pages.
     */
    private int pages;

    /**
     * An int, so it reads 0 when the count is absent.
     */
    public int getPages() {
        return pages;
    }
}
