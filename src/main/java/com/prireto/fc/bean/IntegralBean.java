/*
 * Serializable record for one integral item or exchange, with goods, order, delivery and contact
 * fields. Most fields have only getters; billId, createTime and cost are the only ones that can be
 * set.
 */
package com.prireto.fc.bean;

import java.io.Serializable;

public class IntegralBean  implements Serializable {

    private String id;
    private String des;
    /**
     * Price, amount and cost are Strings, so callers must parse them and handle null or
     * non-numeric text.
     */
    private String price;
    private String detail;
    private String img;
    private String name;
    private String amount;
    private String store;
    private String priceRangeId;
    private String orders;
    private int status;
    private String billId;//订单id
    /**
     * createTime and deliverTime are boxed Longs and may be null; unboxing a null into a long
     * throws NullPointerException.
     */
    private Long createTime;//兑换时间
    private Long deliverTime;//发货时间
    private String expressNo;//快递信息
    private String cost;//所需积分

    /**
     * The recipient address, contact and phone are read-only here.
     */
    private String address;
    private String contact;
    private String phone;
    private String goodsId;

    public String getAmount() {
        return amount;
    }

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

    public String getBillId() {
        return billId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getDeliverTime() {
        return deliverTime;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getCost() {
        return cost;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
