package com.prireto.fc.http.request;

/**
 * Ranking request: type "1" company, "2" community, "3" street, with an optional name search.
 */
public class IntegralRankRequestBean extends BaseRequestModel {
    private String type;
    /**
     * A null userName drops the search key from the body.
     */
    private String userName;

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
