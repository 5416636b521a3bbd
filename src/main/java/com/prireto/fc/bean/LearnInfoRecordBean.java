package com.prireto.fc.bean;

/**
 * Reading time of today and in total.
 */
public class LearnInfoRecordBean {
    /**
     * Plain ints, so an absent value reads as 0, not null.
     */
    private int todayTime;
    private int totalTime;

    public int getTodayTime() {
        return todayTime;
    }

    public int getTotalTime() {
        return totalTime;
    }
}
