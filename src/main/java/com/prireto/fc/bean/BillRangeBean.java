/*
 * Has only getters, so a range never changes through this class; unset limits read 0.
 */
package com.prireto.fc.bean;

public class BillRangeBean {
    private int id;
    private int lowwerLimit;
    private int upperLimit;

    public int getId() {
        return id;
    }

    public int getLowwerLimit() {
        return lowwerLimit;
    }

    public int getUpperLimit() {
        return upperLimit;
    }
}
