/*
 * Holds a customer's basic profile as serializable strings: account id, name, phone, province and
 * city, real-name status, and creation and registration times. Getters and setters pass values
 * straight through, with no formatting or checks.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

public class CustomerModel implements Serializable {
    private String createTime;//2020-07-06 17:48:55,
    /**
     * Stored as a string, so leading zeros or non-numeric ids survive unchanged.
     */
    private String customerAccountId;
    private String customerName;
    private String phone;
    /**
     * Place names are display text, not codes; province and city are independent fields, and
     * nothing checks that they agree.
     */
    private String placeCityName;
    private String placeProvinceName;
    /**
     * A status kept as a string; this class does not check its allowed values.
     */
    private String realNameStatus;
    private String registerTime;//2018-09-03 10:00:00

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlaceCityName() {
        return placeCityName;
    }

    public void setPlaceCityName(String placeCityName) {
        this.placeCityName = placeCityName;
    }

    public String getPlaceProvinceName() {
        return placeProvinceName;
    }

    public void setPlaceProvinceName(String placeProvinceName) {
        this.placeProvinceName = placeProvinceName;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }
}
