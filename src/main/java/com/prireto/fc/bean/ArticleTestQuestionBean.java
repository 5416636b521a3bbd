/*
 * Pairs a paper's questions with its settings; both fields are null until set.
 */
package com.prireto.fc.bean;

import java.util.List;

/**
 * 考试试卷类
 */
public class ArticleTestQuestionBean {
    /**
     * The getter returns this same list, so changes made through it alter the bean.
     */
    private List<ExamQuestionBean> artileQuestionList;
    /**
     * Holds the paper's scores, time limit and titles.
     */
    private ArtileQuestionBean artileQuestionRsp;

    public List<ExamQuestionBean> getArtileQuestionList() {
        return artileQuestionList;
    }

    public void setArtileQuestionList(List<ExamQuestionBean> artileQuestionList) {
        this.artileQuestionList = artileQuestionList;
    }

    public ArtileQuestionBean getArtileQuestionRsp() {
        return artileQuestionRsp;
    }

    public void setArtileQuestionRsp(ArtileQuestionBean artileQuestionRsp) {
        this.artileQuestionRsp = artileQuestionRsp;
    }
}
