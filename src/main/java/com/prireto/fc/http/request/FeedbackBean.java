/*
 * Request body for feedback text, a contact phone and an image URL; the fields have setters only,
 * and any field left unset stays null.
 */
package com.prireto.fc.http.request;

/**
 * Feedback with an optional uploaded image URL.
 */
public class FeedbackBean extends BaseRequestModel {
    private String content;
    private String userPhone;
    private String image;

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
