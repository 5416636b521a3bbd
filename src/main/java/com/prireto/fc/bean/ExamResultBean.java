/*
 * Carries an exam's time, score and answers on top of BaseRequestModel's members; the score is
 * stored as given, not worked out from the answers.
 */
package com.prireto.fc.bean;

import com.prireto.fc.http.request.BaseRequestModel;

import java.util.List;

public class ExamResultBean extends BaseRequestModel {


    /**
     * 时间
     */
    private int costTime;
    /**
     * 分数
     */
    private int score;
    /**
     * 题列表
     */
    private List<ExamQuestionBean> answerReqs;


    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<ExamQuestionBean> getAnswerReqs() {
        return answerReqs;
    }

    public void setAnswerReqs(List<ExamQuestionBean> answerReqs) {
        this.answerReqs = answerReqs;
    }

    public int getCostTime() {
        return costTime;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
