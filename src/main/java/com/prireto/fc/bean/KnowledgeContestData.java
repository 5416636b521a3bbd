/*
 * Describes one knowledge contest: its schedule, image and description, along with the same
 * scoring fields as ArtileQuestionBean, namely the per-type scores, limitTime, totalScore and
 * totalIntegral. Every field has a getter and a setter, and nothing is checked or derived.
 */
package com.prireto.fc.bean;

public class KnowledgeContestData {

    /**
     * Spelled as the server sends it.
     */
    private String acitve;
    /**
     * createTime, startTime and endTime are Strings, so any check of whether a contest is open
     * needs the caller to parse them.
     */
    private String createTime;
    private String des;
    private String endTime;
    private String id;
    private String img;
    /**
     * The per-type scores stay separate; nothing here adds them up into totalScore.
     */
    private int judgeScore;
    /**
     * Its unit is the sender's; nothing here converts it.
     */
    private int limitTime;
    private int multiOptionScore;
    private String name;
    private int singleOptionScore;
    private String startTime;
    /**
     * Kept apart from totalScore; neither is derived from the other.
     */
    private int totalIntegral;
    private int totalScore;

    /**
     * The accessor keeps the field's spelling, so callers must use getAcitve and setAcitve.
     */
    public String getAcitve() {
        return acitve;
    }

    public void setAcitve(String acitve) {
        this.acitve = acitve;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSingleOptionScore() {
        return singleOptionScore;
    }

    public void setSingleOptionScore(int singleOptionScore) {
        this.singleOptionScore = singleOptionScore;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
}
