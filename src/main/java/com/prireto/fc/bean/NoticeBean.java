package com.prireto.fc.bean;

/**
 * Notice text shown before a quiz, exam or contest.
 */
public class NoticeBean {
    /**
     * One text field serves quiz, exam and contest notices alike.
     */
    private String rule;

    public String getRule() {
        return rule;
    }
}
