/*
 * Holds one exchange order: contact, phone, address, amount, cost, goods id and remark. It has
 * setters only, so callers fill it field by field and pass it on as a request model.
 */
package com.prireto.fc.bean;

import com.prireto.fc.http.request.BaseRequestModel;

/**
 * Request body of an exchange order; every value is sent as text.
 */
public class BillModel extends BaseRequestModel {
    private String contact;
    private String phone;
    /**
     * address is one text field, whereas AddressDto keeps province, city, area and detail apart,
     * so the parts must be joined before it is set.
     */
    private String address;
    /**
     * A numeric amount such as 2 must be converted first, e.g. String.valueOf(2) gives "2".
     */
    private String amount;
    private String cost;
    private String goodsId;
    private String remark;

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
