/*
 * Holds one plate number and VIN code pair as two strings with plain accessors, both null until
 * set.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class AuthorizedPlateRes implements Serializable {
    private String carPlateNo;
    private String vinCode;

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }
}
