package com.prireto.fc.bean;

/**
 * Header image of the volunteer activity screen.
 */
public class BgBean {
    /**
     * The image address as sent; it may be absent.
     */
    private String img;

    public String getImg() {
        return img;
    }
}
