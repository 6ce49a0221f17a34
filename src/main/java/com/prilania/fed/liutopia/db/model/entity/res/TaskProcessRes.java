/*
 * Holds one task's details: ids and codes, title, integer type and state, colour, start time,
 * timeout status, used time and counts of urgings and follow-ups. DbTaskModel keeps the task type
 * as a name string and the state as text, but this class stores both as ints, so the two cannot be
 * copied field for field. Every value is stored and returned unchanged.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

/**
 * Details of one key task.
 */
public class TaskProcessRes implements Serializable {
    private String taskId;
    private String taskTitle;
    /**
     * Type and state default to 0 when the source omits them, so 0 cannot be told apart from a
     * missing value.
     */
    private int taskType;
    private int taskState;
    private String bizCode;
    private String billCode;
    private String customerAccount;
    /**
     * Colour is a plain string with no format check.
     */
    private String color;
    private String startTime;
    /**
     * timeoutStatus and hasUsedTime are strings, so no duration logic runs here.
     */
    private String timeoutStatus;
    private String hasUsedTime;
    /**
     * The counts and the urge period are strings, so comparing or adding them needs parsing first.
     */
    private String urgeNum;
    private String followNum;
    private String urgePeriod;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getCustomerAccount() {
        return customerAccount;
    }

    public void setCustomerAccount(String customerAccount) {
        this.customerAccount = customerAccount;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTimeoutStatus() {
        return timeoutStatus;
    }

    public void setTimeoutStatus(String timeoutStatus) {
        this.timeoutStatus = timeoutStatus;
    }

    public String getHasUsedTime() {
        return hasUsedTime;
    }

    public void setHasUsedTime(String hasUsedTime) {
        this.hasUsedTime = hasUsedTime;
    }

    public String getUrgeNum() {
        return urgeNum;
    }

    public void setUrgeNum(String urgeNum) {
        this.urgeNum = urgeNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getUrgePeriod() {
        return urgePeriod;
    }

    public void setUrgePeriod(String urgePeriod) {
        this.urgePeriod = urgePeriod;
    }
}
