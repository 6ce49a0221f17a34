/*
 * Holds one customer record shared by search results, customer lists and test-drive companions, so
 * each use fills only the fields it needs and leaves the rest null or zero. It covers account and
 * contact data, lead and opportunity status text, the follow-up owner and time, and, for
 * companions, the appointment code, companion code and agreement data. The accessors only store
 * and return fields, with no checks.
 */
package com.prilania.fed.react.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：客户（搜索结果、客户列表、试驾同行人）
 */
public class SearchCustomerBean implements Serializable {

    private String customerAccountId;//客户账号
    private String customerName;//客户姓名
    /**
     * customerPhone and phone are two phone fields set independently, and which one is filled
     * depends on the source, so read both when the source is unknown.
     */
    private String customerPhone;//客户手机号
    private String phone;//手机号（搜索结果）
    /**
     * A primitive int, so an absent status reads as 0; only 4 has a stated meaning.
     */
    private int accountStatus;//账号状态，4：已注销
    private String ticketStatusStr;//线索状态
    private String opptyStatusName;//商机状态
    private String statusName;//列表展示的状态
    /**
     * Reads 0 when absent, which cannot be told apart from a real level 0.
     */
    private int intentionLevel;//意向等级
    private String ownerName;//跟进人
    private String deptName;//跟进人部门
    /**
     * A long, unlike the String times in DriveDetailsRes; 0 means it was never set.
     */
    private long lastFollowUpTime;//最近跟进时间
    private String appointCode;//试驾预约编码
    private String driveAccCode;//同行人编码
    /**
     * A single key string next to the attemptAgreementList of ImageBean entries; the two are set
     * independently and nothing here keeps them in step.
     */
    private String attemptAgreement;//试驾协议图片key
    private List<ImageBean> attemptAgreementList;//试驾协议图片
    /**
     * The same type as in DriveDetailsRes, so appointment and companion electronic agreements
     * share one shape.
     */
    private AppointContractInfoTo appointContractInfoTo;//电子协议信息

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

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getTicketStatusStr() {
        return ticketStatusStr;
    }

    public void setTicketStatusStr(String ticketStatusStr) {
        this.ticketStatusStr = ticketStatusStr;
    }

    public String getOpptyStatusName() {
        return opptyStatusName;
    }

    public void setOpptyStatusName(String opptyStatusName) {
        this.opptyStatusName = opptyStatusName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getIntentionLevel() {
        return intentionLevel;
    }

    public void setIntentionLevel(int intentionLevel) {
        this.intentionLevel = intentionLevel;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public long getLastFollowUpTime() {
        return lastFollowUpTime;
    }

    public void setLastFollowUpTime(long lastFollowUpTime) {
        this.lastFollowUpTime = lastFollowUpTime;
    }

    public String getAppointCode() {
        return appointCode;
    }

    public void setAppointCode(String appointCode) {
        this.appointCode = appointCode;
    }

    public String getDriveAccCode() {
        return driveAccCode;
    }

    public void setDriveAccCode(String driveAccCode) {
        this.driveAccCode = driveAccCode;
    }

    public String getAttemptAgreement() {
        return attemptAgreement;
    }

    public void setAttemptAgreement(String attemptAgreement) {
        this.attemptAgreement = attemptAgreement;
    }

    public List<ImageBean> getAttemptAgreementList() {
        return attemptAgreementList;
    }

    public void setAttemptAgreementList(List<ImageBean> attemptAgreementList) {
        this.attemptAgreementList = attemptAgreementList;
    }

    public AppointContractInfoTo getAppointContractInfoTo() {
        return appointContractInfoTo;
    }

    public void setAppointContractInfoTo(AppointContractInfoTo appointContractInfoTo) {
        this.appointContractInfoTo = appointContractInfoTo;
    }
}
