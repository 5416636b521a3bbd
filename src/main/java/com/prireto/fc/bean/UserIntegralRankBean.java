package com.prireto.fc.bean;

import java.util.List;

/**
 * The user's own rank and score, with the ranking rows in the same shape.
 */
public class UserIntegralRankBean {
    /**
     * The user's own rank at top level; a row's rank inside rankList.
     */
    private int rank;
    private int score;
    /**
     * Name of the person, company or community ranked.
     */
    private String userName;
    private String userHeader;
    /**
     * Rows reuse this type, so each row carries rank, score and name too.
     */
    private List<UserIntegralRankBean> rankList;

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public List<UserIntegralRankBean> getRankList() {
        return rankList;
    }
}
