package com.prireto.fc.bean;

import java.io.Serializable;

/**
 * A volunteer activity; Serializable so it can be passed to the apply screen. Times are in milliseconds.
 */
public class VolunteerAction implements Serializable {
    /**
     * Int id, unlike the String ids of the other beans.
     */
    private int id;
    private String title;
    private int needNumber;
    private int joinNumber;
    /**
     * All four times are epoch ms; pass them straight to DateUtil.formatTime.
     */
    private long startTime;
    private long actEndTime;
    private long publishTime;
    private long joinEndTime;
    private String mainImg;
    /**
     * HTML body, spelled as the server sends it.
     */
    private String contentz;
    /**
     * 0 registration not open, 1 open, other closed.
     */
    private int actStatus;
    /**
     * 1 when the activity has ended.
     */
    private int isOver;
    private int surplusDay;
    /**
     * "已完成" or "进行中" in my activities.
     */
    private String actFlag;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getNeedNumber() {
        return needNumber;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getActEndTime() {
        return actEndTime;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public long getJoinEndTime() {
        return joinEndTime;
    }

    public String getMainImg() {
        return mainImg;
    }

    /**
     * HTML: render it rather than showing it as plain text.
     */
    public String getContentz() {
        return contentz;
    }

    public int getActStatus() {
        return actStatus;
    }

    /**
     * Int flag, not boolean: test isOver == 1.
     */
    public int getIsOver() {
        return isOver;
    }

    public int getSurplusDay() {
        return surplusDay;
    }

    /**
     * Compare with equals against the exact Chinese text.
     */
    public String getActFlag() {
        return actFlag;
    }
}
