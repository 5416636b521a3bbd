/*
 * Holds one article comment: author, text, counts, the current user's like flag and a list of
 * replies. Setters exist only for the reply count, like count, like flag and reply list, so a
 * screen can update those on the same object after a reply or like.
 */
package com.prireto.fc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on an article with its replies; Serializable so it can be passed to the reply screen.
 */
public class ArticleCommentData implements Serializable {
    private String id;
    private String arttileId;
    private String userName;
    private String userHeader;
    private String time;
    private String content;
    /**
     * replyNum is stored apart from replyCommentRsps; setting one leaves the other as it was, so
     * the two can differ unless both are set.
     */
    private int replyNum;
    private int thumsUpNum;
    /**
     * "Y" when the current user has liked the comment.
     */
    private String hasThumsUp;
    /**
     * When this object is serialized, the list is written too, so each element must be
     * serializable at run time.
     */
    private List<ReplyCommentData> replyCommentRsps;

    public String getId() {
        return id;
    }

    public String getArttileId() {
        return arttileId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getThumsUpNum() {
        return thumsUpNum;
    }

    /**
     * thumsUpNum and hasThumsUp are set separately; a like toggle must set both, or the count and
     * flag disagree.
     */
    public void setThumsUpNum(int thumsUpNum) {
        this.thumsUpNum = thumsUpNum;
    }

    public String getHasThumsUp() {
        return hasThumsUp;
    }

    public void setHasThumsUp(String hasThumsUp) {
        this.hasThumsUp = hasThumsUp;
    }

    public List<ReplyCommentData> getReplyCommentRsps() {
        return replyCommentRsps;
    }

    /**
     * This replaces the whole list reference rather than adding to it.
     */
    public void setReplyCommentRsps(List<ReplyCommentData> replyCommentRsps) {
        this.replyCommentRsps = replyCommentRsps;
    }
}
