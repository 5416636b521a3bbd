/*
 * Settings of one question paper: id, name, title, time limit, per-type scores, total score and
 * totalIntegral. It only stores values: nothing is checked, no total is computed from the per-type
 * scores, and int fields that are never set read 0.
 */
package com.prireto.fc.bean;

public class ArtileQuestionBean {
    private String id;
    /**
     * Score for a judge-type question, kept alongside the single- and multi-option scores.
     */
    private int judgeScore;
    /**
     * Its unit is whatever the sender uses; nothing here converts it.
     */
    private int limitTime;
    private int multiOptionScore; //多选题分数
    private int singleOptionScore; //单选题分数
    private String name;
    private String title;
    /**
     * Kept apart from totalScore; neither value is derived from the other here.
     */
    private int totalIntegral;
    private int totalScore;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getJudgeScore() {
        return judgeScore;
    }

    public void setJudgeScore(int judgeScore) {
        this.judgeScore = judgeScore;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public int getMultiOptionScore() {
        return multiOptionScore;
    }

    public void setMultiOptionScore(int multiOptionScore) {
        this.multiOptionScore = multiOptionScore;
    }

    public int getSingleOptionScore() {
        return singleOptionScore;
    }

    public void setSingleOptionScore(int singleOptionScore) {
        this.singleOptionScore = singleOptionScore;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
