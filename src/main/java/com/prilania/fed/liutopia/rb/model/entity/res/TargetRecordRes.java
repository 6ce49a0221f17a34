/*
 * Holds one follow-up record that joins general task fields with fields that, by their grouping,
 * belong only to some kinds of task, so many stay empty for any given record. Each getter and
 * setter touches only its own field, with no checks or derived values. The class implements
 * Serializable, so instances can be written with Java serialization. Codes and their descriptions,
 * such as followStatus and followStatusDesc, are separate fields that callers must keep matched.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class TargetRecordRes implements Serializable {
    /**
     * All dates and times in this class, including createTime, followTime, beginTime, endTime and
     * lockCreateTime, are plain Strings. No format is parsed or checked, and comparing two of them
     * as Strings goes by characters, not by time.
     */
    private String createTime; //跟进日期
    private String customerAccountId;
    private String customerName; //客户名称
    private String deptName; //所属门店
    private String followContent; //跟进内容
    /**
     * A primitive int, so it starts at 0 and can never be null: a record with no status set looks
     * the same as one whose status is 0. The same holds for intentionLevel, lastFollowUpStatus and
     * ticketIsIntention.
     */
    private int followStatus;
    private String followStatusDesc;//跟进状态
    private String followTime;
    private int intentionLevel; //意向等级ID
    private String intentionLevelDesc;//意向等级
    /**
     * Stored as a String, while the related ticketIsIntention is an int. Code that checks both
     * must compare this one with text values and the other with numbers.
     */
    private String isIntention; //是否有意向 0:无意向，1：有意向 【门店任务无值】
    private String sourceType;//任务来源
    private String taskOwnerName;//任务所有人

    //全部任务字段
    private String appointChannel;//交车申请-渠道来源
    /**
     * Nothing in the class limits which kind of task fills the fields in this group; every setter
     * accepts a value for any record.
     */
    private String appointCode;//交车申请-预约编号
    private String beginTime;//试驾申请-开始时间
    private String dccFollowContent;//DCC任务-跟进内容
    private String dccFollowTime;//DCC任务-跟进日期
    private String drivingType;//DCC任务-试驾类型
    /**
     * employeeAccountId, employeeName and employeeAccountName are three independent Strings. None
     * is derived from another, so each must be set on its own.
     */
    private String employeeAccountId;//DCC任务-员工ID
    private String employeeName;//DCC任务-员工名称
    private String employeeAccountName;//DCC任务-员工账号
    private String endTime;//试驾申请-结束时间
    /**
     * These follow-up person fields are separate from the DCC employee fields above, and setting
     * one group leaves the other untouched.
     */
    private String followEmployeeAccountId;  //跟进人ID
    private String followEmployeeName;   //跟进人
    private String followUpCreateTime;  //跟进提交时间
    private int lastFollowUpStatus;//DCC任务-最后跟进状态
    private String lastFollowUpTime;//DCC任务-最后跟进日期
    private String orderCode;//交车申请-交车订单编号
    private String storeCode;//门店信息-门店CODE
    private String storeName;//门店信息-门店名称
    private String ticketCode;//跟进日志-线上线索单号
    /**
     * Held as an int next to a separate description String; setTicketIsIntention does not update
     * ticketIsIntentionDesc.
     */
    private int ticketIsIntention;//跟进日志-线上线索是否有意向
    private String ticketIsIntentionDesc;//跟进日志-线上线索是否有意向描述

    //售后任务字段
    private String appointmentTime;  //预约时间
    /**
     * bindEmpAccountId and bindEmpName are set independently, so a caller that changes the bound
     * employee must update both.
     */
    private String bindEmpAccountId;  //绑定员工ID
    private String bindEmpName;  //绑定员工姓名
    private String closedTaskName;  //关闭原因
    private String lastFollowUpContent;  //最后跟进内容
    private String lockCreateTime;  //任务锁定时间
    /**
     * A free String with no check on its content; getBizCode returns exactly what setBizCode
     * stored, or null.
     */
    private String bizCode;

    //跟进提交时间
    public String getFollowUpCreateTime() {
        return followUpCreateTime;
    }

    public void setFollowUpCreateTime(String followUpCreateTime) {
        this.followUpCreateTime = followUpCreateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getFollowContent() {
        return followContent;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }

    /**
     * Returns 0 for a record where setFollowStatus was never called.
     */
    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowStatusDesc() {
        return followStatusDesc;
    }

    public void setFollowStatusDesc(String followStatusDesc) {
        this.followStatusDesc = followStatusDesc;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public int getIntentionLevel() {
        return intentionLevel;
    }

    /**
     * Changing the level ID does not touch intentionLevelDesc, so set both together to keep them
     * in agreement.
     */
    public void setIntentionLevel(int intentionLevel) {
        this.intentionLevel = intentionLevel;
    }

    public String getIntentionLevelDesc() {
        return intentionLevelDesc;
    }

    public void setIntentionLevelDesc(String intentionLevelDesc) {
        this.intentionLevelDesc = intentionLevelDesc;
    }

    public String getIsIntention() {
        return isIntention;
    }

    public void setIsIntention(String isIntention) {
        this.isIntention = isIntention;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getTaskOwnerName() {
        return taskOwnerName;
    }

    public void setTaskOwnerName(String taskOwnerName) {
        this.taskOwnerName = taskOwnerName;
    }

    public String getAppointChannel() {
        return appointChannel;
    }

    public void setAppointChannel(String appointChannel) {
        this.appointChannel = appointChannel;
    }

    public String getAppointCode() {
        return appointCode;
    }

    public void setAppointCode(String appointCode) {
        this.appointCode = appointCode;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getDccFollowContent() {
        return dccFollowContent;
    }

    public void setDccFollowContent(String dccFollowContent) {
        this.dccFollowContent = dccFollowContent;
    }

    public String getDccFollowTime() {
        return dccFollowTime;
    }

    public void setDccFollowTime(String dccFollowTime) {
        this.dccFollowTime = dccFollowTime;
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

    public String getEmployeeAccountName() {
        return employeeAccountName;
    }

    public void setEmployeeAccountName(String employeeAccountName) {
        this.employeeAccountName = employeeAccountName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public int getTicketIsIntention() {
        return ticketIsIntention;
    }

    public void setTicketIsIntention(int ticketIsIntention) {
        this.ticketIsIntention = ticketIsIntention;
    }

    public String getTicketIsIntentionDesc() {
        return ticketIsIntentionDesc;
    }

    public void setTicketIsIntentionDesc(String ticketIsIntentionDesc) {
        this.ticketIsIntentionDesc = ticketIsIntentionDesc;
    }

    public String getLastFollowUpContent() {
        return lastFollowUpContent;
    }

    public void setLastFollowUpContent(String lastFollowUpContent) {
        this.lastFollowUpContent = lastFollowUpContent;
    }

    /**
     * Returned as an int, while lastFollowUpTime is a String; an unset status reads as 0, and an
     * unset time reads as null.
     */
    public int getLastFollowUpStatus() {
        return lastFollowUpStatus;
    }

    public void setLastFollowUpStatus(int lastFollowUpStatus) {
        this.lastFollowUpStatus = lastFollowUpStatus;
    }

    public String getLastFollowUpTime() {
        return lastFollowUpTime;
    }

    public void setLastFollowUpTime(String lastFollowUpTime) {
        this.lastFollowUpTime = lastFollowUpTime;
    }

    public String getLockCreateTime() {
        return lockCreateTime;
    }

    public void setLockCreateTime(String lockCreateTime) {
        this.lockCreateTime = lockCreateTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getBindEmpAccountId() {
        return bindEmpAccountId;
    }

    public void setBindEmpAccountId(String bindEmpAccountId) {
        this.bindEmpAccountId = bindEmpAccountId;
    }

    public String getBindEmpName() {
        return bindEmpName;
    }

    public void setBindEmpName(String bindEmpName) {
        this.bindEmpName = bindEmpName;
    }

    public String getClosedTaskName() {
        return closedTaskName;
    }

    public void setClosedTaskName(String closedTaskName) {
        this.closedTaskName = closedTaskName;
    }

    public String getFollowEmployeeAccountId() {
        return followEmployeeAccountId;
    }

    public void setFollowEmployeeAccountId(String followEmployeeAccountId) {
        this.followEmployeeAccountId = followEmployeeAccountId;
    }

    public String getFollowEmployeeName() {
        return followEmployeeName;
    }

    public void setFollowEmployeeName(String followEmployeeName) {
        this.followEmployeeName = followEmployeeName;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }
}
