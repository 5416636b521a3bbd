/*
 * Carries one reply to a comment: its id, the ids of the article and comment it belongs to, the
 * replier's name and avatar, a time and the text. It has getters only.
 */
package com.prireto.fc.bean;

import java.io.Serializable;

/**
 * A reply to a comment; Serializable as part of ArticleCommentData.
 */
public class ReplyCommentData implements Serializable {
    private String id;
    private String arttileId;
    private String commentId;
    private String userName;
    private String userHeader;
    private String time;
    private String content;

    public String getId() {
        return id;
    }

    public String getArttileId() {
        return arttileId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    /**
     * Kept as the given text; this class neither parses nor formats it.
     */
    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
