/*
 * Wraps one ArticleCommentData so it can be passed around as a single event object. The held value
 * can still be replaced after construction through its setter.
 */
package com.prireto.fc.eventbus;

import com.prireto.fc.bean.ArticleCommentData;

public class ReplyCommentEvent {

    private ArticleCommentData mCommentData;

    public ReplyCommentEvent(ArticleCommentData mCommentData) {
        this.mCommentData = mCommentData;
    }

    public ArticleCommentData getCommentData() {
        return mCommentData;
    }

    public void setCommentData(ArticleCommentData mCommentData) {
        this.mCommentData = mCommentData;
    }
}
