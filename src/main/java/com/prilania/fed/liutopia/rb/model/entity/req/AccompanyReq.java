/*
 * Mutable request holder for four string fields naming an appointment, an agreement, a customer
 * account and a drive code, plus two fields for the operating user. Every field is private with a
 * plain getter and setter. The class is Serializable but declares no serialVersionUID.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class AccompanyReq implements Serializable {

    private String appointCode;
    private String attemptAgreement;
    private String customerAccountId;
    private String driveAccCode;

    private String operatingUser;
    private String operatingUsername;

    /**
     * Leaves all six fields null, so a framework can create the object first and then fill it
     * through the setters.
     */
    public AccompanyReq() {
    }

    /**
     * Sets only the first four fields. operatingUser and operatingUsername stay null until their
     * own setters are called.
     */
    public AccompanyReq(String appointCode, String attemptAgreement, String customerAccountId, String driveAccCode) {
        this.appointCode = appointCode;
        this.attemptAgreement = attemptAgreement;
        this.customerAccountId = customerAccountId;
        this.driveAccCode = driveAccCode;
    }

    public String getAppointCode() {
        return appointCode;
    }

    public void setAppointCode(String appointCode) {
        this.appointCode = appointCode;
    }

    public String getAttemptAgreement() {
        return attemptAgreement;
    }

    public void setAttemptAgreement(String attemptAgreement) {
        this.attemptAgreement = attemptAgreement;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public String getDriveAccCode() {
        return driveAccCode;
    }

    public void setDriveAccCode(String driveAccCode) {
        this.driveAccCode = driveAccCode;
    }

    public String getOperatingUser() {
        return operatingUser;
    }

    /**
     * The operating user fields are never constructor arguments, so the setters are the only way
     * to fill them.
     */
    public void setOperatingUser(String operatingUser) {
        this.operatingUser = operatingUser;
    }

    public String getOperatingUsername() {
        return operatingUsername;
    }

    public void setOperatingUsername(String operatingUsername) {
        this.operatingUsername = operatingUsername;
    }
}
