/*
 * Holds one article detail as its HTML body, title, author, creation time, read count, flags and
 * video fields. Only isFavorite and hasThumsUp have setters, so after a like or favourite change
 * the screen can flip those two and keep the rest as received.
 */
package com.prireto.fc.bean;

/**
 * Full article (or volunteer report) with the current user's like and favourite state.
 */
public class ArtilcleDetailBean {
    /**
     * HTML body.
     */
    private String content;
    private String title;
    private String author;
    private long createTime;
    private int readedCount;
    /**
     * Flags are "Y" or "N".
     */
    private String isFavorite;
    /**
     * This flag follows the same "Y"/"N" convention as isFavorite.
     */
    private String hasThumsUp;
    /**
     * hasContest and hasVideo have getters only and keep what the payload gave.
     */
    private String hasContest;
    private String hasVideo;
    private String videoTitle;
    /**
     * The video fields are plain text with no link to hasVideo in this class.
     */
    private String videoUrl;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getReadedCount() {
        return readedCount;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    /**
     * Any string is accepted here; readers in the shown code compare only against the "Y"/"N"
     * convention.
     */
    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getHasThumsUp() {
        return hasThumsUp;
    }

    public void setHasThumsUp(String hasThumsUp) {
        this.hasThumsUp = hasThumsUp;
    }

    public String getHasContest() {
        return hasContest;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
