/*
 * Carries the data needed to start a drive: appointment code, customer account id, name and phone,
 * store code, VIN and an int source code. Every value is stored and returned as given, with no
 * format checks on the phone number or the VIN.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class BeginDriveReq implements Serializable {
    private String appointCode;
    private String customerAccountId;
    private String customerName;
    /**
     * Held as a plain String, so leading zeros or a plus sign are kept exactly as supplied.
     */
    private String customerPhone;
    private String storeCode;
    private String vin;
    /**
     * Primitive int, so it reads 0 when never set, while the String fields stay null.
     */
    private int instructSource;

    public String getAppointCode() {
        return appointCode;
    }

    public void setAppointCode(String appointCode) {
        this.appointCode = appointCode;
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

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getInstructSource() {
        return instructSource;
    }

    public void setInstructSource(int instructSource) {
        this.instructSource = instructSource;
    }
}
