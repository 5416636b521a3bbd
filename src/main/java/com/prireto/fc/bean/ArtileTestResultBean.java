package com.prireto.fc.bean;

import java.io.Serializable;

/**
 * Result of a submitted quiz, exam or contest; Serializable for the result screen.
 */
public class ArtileTestResultBean implements Serializable {
    private int score;
    private int wrongCount;
    /**
     * Points earned by this submission.
     */
    private int integral;
    private long createTime;
    /**
     * Seconds used; set by the screen, not sent by the server.
     */
    private int useTime;

    public int getScore() {
        return score;
    }

    /**
     * The setters let the screen fill in a result it builds itself.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public int getIntegral() {
        return integral;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
