/*
 * Serializable holder that groups appointment, customer, employee, store and vehicle values for
 * one request. It has only the implicit constructor, so every field is set through setters, and
 * none is validated here.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class VehicleBeginReq implements Serializable {

    /**
     * Nothing here ties appointCode to the customer or employee fields. Each setter updates one
     * field on its own.
     */
    private String appointCode;

    private String customerAccountId;

    private String customerName;

    private String customerPhone;

    private String  employeeAccountId;

    private String instructSource;

    /**
     * The only primitive field: unset, it reads as 0, while every String field reads as null.
     */
    private int vehicleCtrlType;

    private String storeCode;

    /**
     * Kept as a String, with no format or length check in this class.
     */
    private String vin;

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


    public String getEmployeeAccountId() {
        return employeeAccountId;
    }

    public void setEmployeeAccountId(String employeeAccountId) {
        this.employeeAccountId = employeeAccountId;
    }

    /**
     * A free String; no set of allowed values is enforced here.
     */
    public String getInstructSource() {
        return instructSource;
    }

    public void setInstructSource(String instructSource) {
        this.instructSource = instructSource;
    }

    public int getVehicleCtrlType() {
        return vehicleCtrlType;
    }

    public void setVehicleCtrlType(int vehicleCtrlType) {
        this.vehicleCtrlType = vehicleCtrlType;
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

}
