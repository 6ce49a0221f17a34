package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

/**
 * Carries one vehicle's plate number, first and last time, car code and VIN code as plain Strings
 * that are stored and returned unchanged; it implements Serializable.
 */
public class SelectDriveVehicleRes implements Serializable {
    private String carPlateNo;
    private String firstTime;
    private String lastTime;
    private String carCode;
    private String vinCode;

    /**
     * Leaves every field null until the setters are called.
     */
    public SelectDriveVehicleRes(){
        super();
    }

    /**
     * Assigns the arguments in order. All five are Strings, so swapping two of them, such as
     * firstTime and lastTime, still compiles but puts each value in the wrong field.
     */
    public SelectDriveVehicleRes(String carPlateNo, String firstTime, String lastTime, String carCode, String vinCode) {
        this.carPlateNo = carPlateNo;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
        this.carCode = carCode;
        this.vinCode = vinCode;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }
}
