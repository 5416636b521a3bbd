/*
 * Holds one shipping address as contact, phone, province, city, area and detail text. It serves as
 * the request body for adding or updating an address, and it can be passed between screens.
 */
package com.prireto.fc.bean;

import com.prireto.fc.http.request.BaseRequestModel;

import java.io.Serializable;

/**
 * A shipping address; Serializable so it can be handed between screens, and the body of the
 * add/update calls.
 */
public class AddressDto extends BaseRequestModel implements Serializable {
    /**
     * id has a getter but no setter in this class, so an instance made with new and the setters
     * keeps id null.
     */
    private String id;
    private String contact;
    private String phone;
    private String province;
    private String city;
    /**
     * ShippingAddressAdapter joins province, city, area and detailAddr in that order into one
     * address line.
     */
    private String area;
    private String detailAddr;

    public String getId() {
        return id;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    /**
     * Every field except id has a setter, so a form can fill a new address one field at a time.
     */
    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }
}
