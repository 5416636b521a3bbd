package com.prireto.fc.bean;

/**
 * One online exam paper in the paper list.
 */
public class ExamPaperData {
    private String id;
    /**
     * Id of the user's last sitting of this paper, used to open its wrong answers.
     */
    private String testId;
    /**
     * Shown as the paper's title.
     */
    private String title;

    public String getId() {
        return id;
    }

    public String getTestId() {
        return testId;
    }

    public String getTitle() {
        return title;
    }
}
