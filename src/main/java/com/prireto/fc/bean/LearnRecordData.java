/*
 * Holds one reading record of an article or video: ids and text, a run time, a creation time and
 * two image addresses. It has getters only, so every field is only ever read.
 */
package com.prireto.fc.bean;

/**
 * One reading record of an article or video.
 */
public class LearnRecordData {
    private String articleId;
    private String title;
    private String des;
    /**
     * Seconds.
     */
    private int runTime;
    /**
     * Milliseconds as text.
     */
    private String createTime;
    private String img;
    private String videoCover;

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public int getRunTime() {
        return runTime;
    }

    /**
     * Kept as text, so callers must parse it to a number before formatting it as a date.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getImg() {
        return img;
    }

    public String getVideoCover() {
        return videoCover;
    }
}
