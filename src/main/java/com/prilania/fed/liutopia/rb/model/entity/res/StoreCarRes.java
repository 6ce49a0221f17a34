/*
 * Serializable holder of one car of a store: its code, plate number, VIN and a list of
 * DriveDetailsRes records. The setters store the values as given, with no checks.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;
import java.util.List;
import com.prilania.fed.react.bean.DriveDetailsRes;

public class StoreCarRes implements Serializable {
    private String carCode;
    private String carPlateNo;
    private String vinCode;
    /**
     * The setter keeps the list reference it is given and the getter returns that same list, so it
     * is null until set and changes made through it show here.
     */
    private List<DriveDetailsRes> rbAppointRecordList;

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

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

    public List<DriveDetailsRes> getRbAppointRecordList() {
        return rbAppointRecordList;
    }

    public void setRbAppointRecordList(List<DriveDetailsRes> rbAppointRecordList) {
        this.rbAppointRecordList = rbAppointRecordList;
    }
}
