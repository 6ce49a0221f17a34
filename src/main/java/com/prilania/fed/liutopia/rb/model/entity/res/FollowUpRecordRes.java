/*
 * Carries one follow-up record as a flat bag of fields with getters and setters and no logic. The
 * fields cover who created and last updated the record, the customer and employee it concerns,
 * store codes and names, the follow-up content and status, and several time values. Every accessor
 * reads or writes its field directly, with no validation, conversion or defaults, so values come
 * back exactly as they were set. Unlike most of the sibling response classes it does not implement
 * Serializable, so it cannot be passed where a Serializable is required.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.util.List;

public class FollowUpRecordRes  {
    private String appointStoreCode;
    /**
     * All times are plain Strings that are never parsed here, so ordering or comparing them
     * depends on the format the producer used. A string comparison matches time order only for
     * fixed-width formats such as yyyy-MM-dd HH:mm:ss.
     */
    private String appointmentTime;
    /**
     * appointmentTimeList sits beside the single appointmentTime, and followTimeList beside
     * followTime; the class keeps no link between a list and its single value, so setting one
     * leaves the other unchanged.
     */
    private List<String> appointmentTimeList;
    private String callId;
    private String closedTaskName;
    private String createTime;
    /**
     * createUser and createUsername, like updateUser and updateUsername, are two independent
     * strings, and neither is filled from the other.
     */
    private String createUser;
    private String createUsername;
    private String customerAccountId;
    private String customerName;
    /**
     * customerNameHash is stored separately from customerName; nothing here computes one from the
     * other, so the caller must set both.
     */
    private String customerNameHash;
    private String dccEmployeeAccountId;
    private String dccEmployeeName;
    private String followCode;
    private String followContent;
    /**
     * followStatus, id, intoStoreState, isConnect and isDelete are primitive ints, so a missing
     * value reads as 0, and any int is accepted with no range check.
     */
    private int followStatus;
    private String followTime;
    private List<String> followTimeList;
    private int id;
    /**
     * The only boxed number in the class, so intentionLevel may be null, which keeps an absent
     * level apart from 0. Callers must check for null before unboxing it to int, or a
     * NullPointerException is thrown.
     */
    private Integer intentionLevel;
    private int intoStoreState;
    private int isConnect;
    private int isDelete;
    private String operatorStoreCode;
    private String operatorStoreName;
    private String predictDriveTime;
    private String updateTime;
    private String updateUser;
    private String updateUsername;

    public String getAppointStoreCode() {
        return this.appointStoreCode;
    }

    public void setAppointStoreCode(String appointStoreCode) {
        this.appointStoreCode = appointStoreCode;
    }

    public String getAppointmentTime() {
        return this.appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getCallId() {
        return this.callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getClosedTaskName() {
        return this.closedTaskName;
    }

    public void setClosedTaskName(String closedTaskName) {
        this.closedTaskName = closedTaskName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUsername() {
        return this.createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getCustomerAccountId() {
        return this.customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerNameHash() {
        return this.customerNameHash;
    }

    public void setCustomerNameHash(String customerNameHash) {
        this.customerNameHash = customerNameHash;
    }

    public String getDccEmployeeAccountId() {
        return this.dccEmployeeAccountId;
    }

    public void setDccEmployeeAccountId(String dccEmployeeAccountId) {
        this.dccEmployeeAccountId = dccEmployeeAccountId;
    }

    public String getDccEmployeeName() {
        return this.dccEmployeeName;
    }

    public void setDccEmployeeName(String dccEmployeeName) {
        this.dccEmployeeName = dccEmployeeName;
    }

    public String getFollowCode() {
        return this.followCode;
    }

    public void setFollowCode(String followCode) {
        this.followCode = followCode;
    }

    public String getFollowContent() {
        return this.followContent;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }

    public int getFollowStatus() {
        return this.followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowTime() {
        return this.followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getIntentionLevel() {
        return this.intentionLevel;
    }

    public void setIntentionLevel(Integer intentionLevel) {
        this.intentionLevel = intentionLevel;
    }

    public int getIntoStoreState() {
        return this.intoStoreState;
    }

    public void setIntoStoreState(int intoStoreState) {
        this.intoStoreState = intoStoreState;
    }

    public int getIsConnect() {
        return this.isConnect;
    }

    public void setIsConnect(int isConnect) {
        this.isConnect = isConnect;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getOperatorStoreCode() {
        return this.operatorStoreCode;
    }

    public void setOperatorStoreCode(String operatorStoreCode) {
        this.operatorStoreCode = operatorStoreCode;
    }

    public String getOperatorStoreName() {
        return this.operatorStoreName;
    }

    public void setOperatorStoreName(String operatorStoreName) {
        this.operatorStoreName = operatorStoreName;
    }

    public String getPredictDriveTime() {
        return this.predictDriveTime;
    }

    public void setPredictDriveTime(String predictDriveTime) {
        this.predictDriveTime = predictDriveTime;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return this.updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUsername() {
        return this.updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made through the result alter
     * this record's list; the result is null if the list was never set.
     */
    public List<String> getAppointmentTimeList() {
        return this.appointmentTimeList;
    }

    /**
     * Stores the given reference, so the caller's later changes to that list show through this
     * record.
     */
    public void setAppointmentTimeList(List<String> appointmentTimeList) {
        this.appointmentTimeList = appointmentTimeList;
    }

    public List<String> getFollowTimeList() {
        return this.followTimeList;
    }

    public void setFollowTimeList(List<String> followTimeList) {
        this.followTimeList = followTimeList;
    }
}
