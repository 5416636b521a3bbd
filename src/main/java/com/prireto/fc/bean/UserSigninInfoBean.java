/*
 * Read-only holder of the daily sign-in state: the user's name, avatar, reading time and points,
 * the days signed in a row, whether today is signed, the rule text, and the points from today's
 * sign-in.
 */
package com.prireto.fc.bean;

/**
 * Daily sign-in state; userSignIn fills only score.
 */
public class UserSigninInfoBean {
    private String userName;
    private String userHeader;
    private int leaningTime;
    /**
     * Points are text, as in UserInfoBean, so parse them before doing arithmetic.
     */
    private String amount;
    private String amountRecharge;
    /**
     * Days signed in a row.
     */
    private int continueSign;
    private boolean isTodaySign;
    private String rule;
    /**
     * Points earned by today's sign-in.
     */
    private int score;

    public String getUserName() {
        return userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public int getLeaningTime() {
        return leaningTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountRecharge() {
        return amountRecharge;
    }

    public int getContinueSign() {
        return continueSign;
    }

    /**
     * The field is named isTodaySign, so the getter is getIsTodaySign; callers must use that name.
     */
    public boolean getIsTodaySign() {
        return isTodaySign;
    }

    public String getRule() {
        return rule;
    }

    public int getScore() {
        return score;
    }
}
