/*
 * Holds one past exam result, title, creation time, cost time and score, with getters only.
 */
package com.prireto.fc.bean;

/**
 * One past exam result.
 */
public class HistoryResultData {
    private String title;
    /**
     * Milliseconds as text.
     */
    private String createTime;
    private int costTime;
    private int score;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCostTime() {
        return costTime;
    }

    public int getScore() {
        return score;
    }
}
