/*
 * Serializable holder of a vehicle's VIN, a separate vinText string and its plate number.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class VinCodeRes implements Serializable {
    private String vin;
    /**
     * A field of its own, not derived from vin; setting one leaves the other unchanged.
     */
    private String vinText;
    private String carPlateNo;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVinText() {
        return vinText;
    }

    public void setVinText(String vinText) {
        this.vinText = vinText;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }
}
