package com.prireto.fc.bean;

/**
 * The user's last online exam.
 */
public class ExamRecordBean {
    /**
     * Identifies the exam record.
     */
    private String id;
    /**
     * Spelled as the server sends it.
     */
    private int socre;
    /**
     * The best score of all the user's exams.
     */
    private int bestScore;
    /**
     * Primitive fields read as 0 when absent.
     */
    private int wrongAnswerSum;
    /**
     * Seconds.
     */
    private int costTime;
    private int totalStudyTime;

    public String getId() {
        return id;
    }

    public int getSocre() {
        return socre;
    }

    public int getBestScore() {
        return bestScore;
    }

    public int getWrongAnswerSum() {
        return wrongAnswerSum;
    }

    public int getCostTime() {
        return costTime;
    }

    public int getTotalStudyTime() {
        return totalStudyTime;
    }
}
