package com.prireto.fc.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A question with its options, the right answer and the user's answer; Serializable for the analysis screen.
 */
public class ExamQuestionBean implements Serializable, MultiItemEntity {
    /**
     * Not read by the app; sent back in answerReqs so the server can match each answer.
     */
    private String id;
    /**
     * 1 single choice, 2 multiple choice, 3 true or false.
     */
    private int type;
    /**
     * Options left empty are hidden on the question page.
     */
    private String content;
    private String aoption;
    private String boption;
    private String coption;
    private String doption;
    /**
     * Letters joined by commas, e.g. "A,C"; "Y" or "N" for true or false.
     */
    private String answer;
    /**
     * The same format as answer; null or empty means unanswered.
     */
    private String yourAnswer;
    private String analysis;
    /**
     * "N" for a wrong answer.
     */
    private String isRight;
    /**
     * Milliseconds as text.
     */
    private String createTime;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getAoption() {
        return aoption;
    }

    public String getBoption() {
        return boption;
    }

    public String getCoption() {
        return coption;
    }

    public String getDoption() {
        return doption;
    }

    public String getAnswer() {
        return answer;
    }

    public String getYourAnswer() {
        return yourAnswer;
    }

    public void setYourAnswer(String yourAnswer) {
        this.yourAnswer = yourAnswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getIsRight() {
        return isRight;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Row layout in the question pagers: the question type.
     */
    @Override
    public int getItemType() {
        // The value must be 1, 2 or 3 to match the layouts registered in TestAdapter.
        return type;
    }
}
