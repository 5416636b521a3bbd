package com.prireto.fc.bean;

/**
 * Points rules as HTML.
 */
public class RuleBean {
    /**
     * HTML markup: render it rather than showing it as plain text.
     */
    private String value;

    public String getValue() {
        return value;
    }
}
