/*
 * Holds a banner's photo value and its numeric id; nothing here checks them.
 */
package com.prireto.fc.bean;

public class BannerBean {
    private String bannerPhoto;
    private int id;

    public String getBannerPhoto() {
        return bannerPhoto;
    }

    public void setBannerPhoto(String bannerPhoto) {
        this.bannerPhoto = bannerPhoto;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
