/*
 * Serializable holder for four String values. They are set together through the full constructor
 * or one at a time through setters, and nothing is validated.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class DriveImageReq implements Serializable {

    private String appointCode;
    private String attemptAgreement;
    private String updateUser;
    private String updateUsername;

    /**
     * Leaves all four fields null. It is written out because declaring the four-argument
     * constructor removes the implicit one.
     */
    public DriveImageReq(){

    }

    /**
     * All four parameters are Strings, so a swapped argument order still compiles. Arguments map
     * in the order appointCode, attemptAgreement, updateUser, updateUsername.
     */
    public DriveImageReq(String appointCode, String attemptAgreement, String updateUser, String updateUsername) {
        this.appointCode = appointCode;
        this.attemptAgreement = attemptAgreement;
        this.updateUser = updateUser;
        this.updateUsername = updateUsername;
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

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }
}
