/*
 * Carries the values submitted with an appointment in a serializable holder: a bill code, the
 * chosen appointment options, day values, a vehicle value, a remark, usage codes and zwCode. Each
 * is stored in a private field whose getter and setter pass it through unchanged.
 */
package com.prilania.fed.liutopia.db.model.entity.req;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 提交预约
 */
public class DbCommitAppointmentReq implements Serializable {

    private String billCode;
    /**
     * appointDefine and usageCode are lists kept by reference, so changes made to a list after
     * setting it show through its getter. Both are null until set.
     */
    private List<String> appointDefine;
    private String remark;
    /**
     * The day fields are plain strings. Nothing here checks their format or that
     * appointCustomDayStart falls before appointCustomDayEnd.
     */
    private String appointDay;
    private String freedVehicle;
    private String appointCustomDayStart;
    private String appointCustomDayEnd;
    //预约用途
    private List<String> usageCode;
    /**
     * Stored and returned as given, like every other field here; null is the default.
     */
    private String zwCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public List<String> getAppointDefine() {
        return appointDefine;
    }

    public void setAppointDefine(List<String> appointDefine) {
        this.appointDefine = appointDefine;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAppointDay() {
        return appointDay;
    }

    public void setAppointDay(String appointDay) {
        this.appointDay = appointDay;
    }

    public String getFreedVehicle() {
        return freedVehicle;
    }

    public void setFreedVehicle(String freedVehicle) {
        this.freedVehicle = freedVehicle;
    }

    public String getAppointCustomDayStart() {
        return appointCustomDayStart;
    }

    public void setAppointCustomDayStart(String appointCustomDayStart) {
        this.appointCustomDayStart = appointCustomDayStart;
    }

    public String getAppointCustomDayEnd() {
        return appointCustomDayEnd;
    }

    public void setAppointCustomDayEnd(String appointCustomDayEnd) {
        this.appointCustomDayEnd = appointCustomDayEnd;
    }

    public List<String> getUsageCode() {
        return usageCode;
    }

    public void setUsageCode(List<String> usageCode) {
        this.usageCode = usageCode;
    }

    public String getZwCode() {
        return zwCode;
    }

    public void setZwCode(String zwCode) {
        this.zwCode = zwCode;
    }
}
