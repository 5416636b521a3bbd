/*
 * Serializable so it can travel in a Bundle, which also needs every ExamQuestionBean in the list
 * to be serializable.
 */
package com.prireto.fc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 错题本
 */
public class ArticleTestWrongBean implements Serializable {

    private List<ExamQuestionBean> list;
    /**
     * A String, not a boolean, so callers must match the sender's values.
     */
    private String hasWrong;//是否有错题

    public List<ExamQuestionBean> getList() {
        return list;
    }

    public void setList(List<ExamQuestionBean> list) {
        this.list = list;
    }

    public String getHasWrong() {
        return hasWrong;
    }

    public void setHasWrong(String hasWrong) {
        this.hasWrong = hasWrong;
    }
}
