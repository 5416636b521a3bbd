package com.prireto.fc.http.request;

/**
 * Request body for liking, favouriting, commenting and replying on an article.
 */
public class ArticleRequestBean extends BaseRequestModel {
    /**
     * The field names are the JSON keys sent, so arttileId and artleId must keep their spellings.
     * Set whichever one the call expects.
     */
    private String arttileId;
    /**
     * Article id under the name the favourite call uses.
     */
    private String artleId;
    private String commentId;
    private String content;
    private String replyId;

    public void setArttileId(String arttileId) {
        this.arttileId = arttileId;
    }

    public void setArtleId(String artleId) {
        this.artleId = artleId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
