/*
 * Carries one bill row of a list as plain fields: codes, user contact values, vehicle values,
 * status strings, times, an int flag and a tag list. Each value passes through its getter and
 * setter unchanged. The class is Serializable with no declared serialVersionUID, so Java derives
 * one from its structure, and adding or renaming a field changes the serialized form.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

/**
 * One delivery bill of a list.
 */
public class RecentViewedBillRes implements Serializable {
    /**
     * Bill and order codes are set separately; nothing here keeps them consistent.
     */
    private String billCode;
    private String orderCode;
    private String userName;
    /**
     * Mobile and account are plain strings; no format check or masking is done here.
     */
    private String userMobile;
    private String userAccount;
    private String vehicleConfig;
    private String vin;
    /**
     * These four values are strings rather than numeric codes, so any sorting or branching on them
     * compares text.
     */
    private String billStageStr;
    private String orderStatusStr;
    private String vehicleStatusStr;
    private String buyTypeStr;
    private String channelName;
    /**
     * Kept as a string, so the ratio is neither parsed nor range-checked here.
     */
    private String downPaymentRatio;
    /**
     * Both times are strings; no date parsing or ordering happens in this class.
     */
    private String handOverTime;
    private String hesitatePeriodEndedAt;
    /**
     * Defaults to 0 when unset, so 0 and an absent value look the same.
     */
    private int isEffected;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<String> tags;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getVehicleConfig() {
        return vehicleConfig;
    }

    public void setVehicleConfig(String vehicleConfig) {
        this.vehicleConfig = vehicleConfig;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBillStageStr() {
        return billStageStr;
    }

    public void setBillStageStr(String billStageStr) {
        this.billStageStr = billStageStr;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getVehicleStatusStr() {
        return vehicleStatusStr;
    }

    public void setVehicleStatusStr(String vehicleStatusStr) {
        this.vehicleStatusStr = vehicleStatusStr;
    }

    public String getBuyTypeStr() {
        return buyTypeStr;
    }

    public void setBuyTypeStr(String buyTypeStr) {
        this.buyTypeStr = buyTypeStr;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDownPaymentRatio() {
        return downPaymentRatio;
    }

    public void setDownPaymentRatio(String downPaymentRatio) {
        this.downPaymentRatio = downPaymentRatio;
    }

    public String getHandOverTime() {
        return handOverTime;
    }

    public void setHandOverTime(String handOverTime) {
        this.handOverTime = handOverTime;
    }

    public String getHesitatePeriodEndedAt() {
        return hesitatePeriodEndedAt;
    }

    public void setHesitatePeriodEndedAt(String hesitatePeriodEndedAt) {
        this.hesitatePeriodEndedAt = hesitatePeriodEndedAt;
    }

    public int getIsEffected() {
        return isEffected;
    }

    public void setIsEffected(int isEffected) {
        this.isEffected = isEffected;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
