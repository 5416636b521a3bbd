/*
 * One integral order. Every field has a getter and none has a setter, so values never change
 * through this class. It extends PageBean, so each order also carries PageBean's members.
 */
package com.prireto.fc.bean;

public class IntegralOrderData extends PageBean {

    private String id;
    private String des;
    private String price;
    private String detail;
    private String img;
    private String name;
    private String store;  //商品数量
    private String priceRangeId; //所需积分表id
    private String amount;//商品所需金额
    private String orders;
    /**
     * A plain int that reads 0 when unset.
     */
    private int status;
    /**
     * cost and billId are Strings like the other fields; nothing here parses them.
     */
    private String cost;
    private String billId;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getDetail() {
        return detail;
    }

    public String getImg() {
        return img;
    }

    public String getStore() {
        return store;
    }

    public String getPriceRangeId() {
        return priceRangeId;
    }

    public String getOrders() {
        return orders;
    }

    public int getStatus() {
        return status;
    }

    public String getCost() {
        return cost;
    }

    public String getBillId() {
        return billId;
    }

    public String getAmount() {
        return amount;
    }
}
