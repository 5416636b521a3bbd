package com.prireto.fc.bean;

/**
 * One points transaction.
 */
public class IntegralRecordData {
    private String des;
    /**
     * The size of the transaction; the sign comes from inOut.
     */
    private int amount;
    /**
     * "0" income, "1" spending, as in the request filter.
     */
    private String inOut;
    /**
     * Milliseconds, as formatted by the record list.
     */
    private long createTime;

    public String getDes() {
        return des;
    }

    public int getAmount() {
        return amount;
    }

    public String getInOut() {
        return inOut;
    }

    public long getCreateTime() {
        return createTime;
    }
}
