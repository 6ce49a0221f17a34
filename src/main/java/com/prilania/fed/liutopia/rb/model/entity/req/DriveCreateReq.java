/*
 * Serializable holder for a drive appointment. It covers the activity, channel, date and time
 * window, car and VIN, creator, customer, department, SMS options, employee, store, and update
 * fields with an id. Only the implicit no-arg constructor exists, so callers fill it through
 * setters. No field is validated or derived from another.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class DriveCreateReq implements Serializable {

    private String actCode;

    private int appointChannel;

    private String appointDate;

    private String appointRemark;

    private String beginTime;

    private String carCode;

    private String createUser;

    private String createUsername;
    //客户账号Id
    private String customerAccountId;

    private int deptId;

    private String driveSmsType;

    private String drivingType;

    private String employeeAccountId;

    private String employeeName;

    private String endTime;
    //是否发送短信
    private boolean isSendDriveSms;
    //门店编码
    private String storeCode;

    private String storeName;

    private String vinCode;

    private int id;

    private String updateUser;

    private String updateUsername;

    private int isHelp;

    private String sourceFrom;

    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    /**
     * appointChannel is a primitive int and reads 0 when never set. deptId, id and isHelp behave
     * the same way.
     */
    public int getAppointChannel() {
        return appointChannel;
    }

    public void setAppointChannel(int appointChannel) {
        this.appointChannel = appointChannel;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getAppointRemark() {
        return appointRemark;
    }

    public void setAppointRemark(String appointRemark) {
        this.appointRemark = appointRemark;
    }

    /**
     * beginTime and endTime are separate Strings. Nothing here checks their order or their
     * relation to appointDate.
     */
    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getDriveSmsType() {
        return driveSmsType;
    }

    /**
     * The SMS type is set independently of the send flag, and the class does not link the two.
     */
    public void setDriveSmsType(String driveSmsType) {
        this.driveSmsType = driveSmsType;
    }

    public String getDrivingType() {
        return drivingType;
    }

    public void setDrivingType(String drivingType) {
        this.drivingType = drivingType;
    }

    public String getEmployeeAccountId() {
        return employeeAccountId;
    }

    public void setEmployeeAccountId(String employeeAccountId) {
        this.employeeAccountId = employeeAccountId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The field is named isSendDriveSms, but the accessors are isSendDriveSms and setSendDriveSms,
     * so bean tools see a property named sendDriveSms. Renaming the accessors changes the property
     * name that serializers read and write.
     */
    public boolean isSendDriveSms() {
        return isSendDriveSms;
    }

    /**
     * Assigns without this because the parameter name sendDriveSms differs from the field name.
     * The field reads false until set.
     */
    public void setSendDriveSms(boolean sendDriveSms) {
        isSendDriveSms = sendDriveSms;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    /**
     * id and the update user fields sit beside the create fields. The class itself does not choose
     * between a create and an update.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    /**
     * isHelp is an int rather than a boolean, so its getter is getIsHelp and the property keeps
     * the name isHelp. Any int value is accepted.
     */
    public int getIsHelp() {
        return isHelp;
    }

    public void setIsHelp(int isHelp) {
        this.isHelp = isHelp;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    /**
     * sourceFrom is free text with no check on its value.
     */
    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }
}
