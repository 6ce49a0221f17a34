/*
 * Describes one break record of a bill as a flat bean. It holds the linked order and work-order
 * codes, a begin and end time, and who created, updated and closed the record. It also records two
 * rounds of message sending with their time and sender, the seller, deliverer and keeper names, a
 * remark and a count of break days. Every property is a plain field with a getter and setter and
 * no logic, so readers see values exactly as written. Two fields are primitive ints and the rest
 * are strings, which decides what an unset property reads as.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

public class DbBillBreakHistoryVo implements Serializable {

    /**
     * beginTime : 2020-04-16T08:15:15.369Z
     * closer : string
     * closerName : string
     * createUser : string
     * createUserName : string
     * deliverierName : string
     * deliveryCenterKeeperName : string
     * endTime : 2020-04-16T08:15:15.369Z
     * firstMsgSendTime : 2020-04-16T08:15:15.369Z
     * firstMsgSendUserId : string
     * firstMsgSendUserName : string
     * id : string
     * isDelete : 0
     * orderCode : string
     * remark : string
     * secondMsgSendTime : 2020-04-16T08:15:15.369Z
     * secondMsgSendUserId : string
     * secondMsgSendUserName : string
     * sellerName : string
     * storeKeeperUserName : string
     * updateUser : string
     * workOrderCode : string
     * workOrderStatus : 0
     * workOrderStatusStr : string
     * breakDays : string
     */

    private String beginTime;
    /**
     * The id of the user who closed the record; closerName holds the matching display name, and
     * the two are set independently.
     */
    private String closer;
    private String closerName;
    private String createUser;
    private String createUserName;
    private String deliverierName;
    private String deliveryCenterKeeperName;
    /**
     * Timestamps here are strings in the ISO-8601 form shown in the sample, such as
     * 2020-04-16T08:15:15.369Z. Nothing in this class parses or compares them, so no order between
     * begin and end is enforced.
     */
    private String endTime;
    /**
     * The first and second message groups each record a send time, a sender id and a sender name;
     * filling the second group does not touch the first.
     */
    private String firstMsgSendTime;
    private String firstMsgSendUserId;
    private String firstMsgSendUserName;
    private String id;
    /**
     * A primitive int, so it reads 0 when never set and cannot represent a missing value; the
     * sample also shows 0.
     */
    private int isDelete;
    /**
     * The order code and workOrderCode are distinct identifiers; the record links to both, but
     * nothing checks that they belong together.
     */
    private String orderCode;
    private String remark;
    private String secondMsgSendTime;
    private String secondMsgSendUserId;
    private String secondMsgSendUserName;
    private String sellerName;
    private String storeKeeperUserName;
    /**
     * Only an id is kept for the last updater, with no matching name field, unlike createUser and
     * closer.
     */
    private String updateUser;
    private String workOrderCode;
    /**
     * A numeric status code paired with workOrderStatusStr, its text form. The two are separate
     * fields, so changing one leaves the other as it was, and an unset code reads 0.
     */
    private int workOrderStatus;
    private String workOrderStatusStr;
    /**
     * Kept as a string rather than a number, so the caller must parse it before doing any
     * arithmetic.
     */
    private String breakDays;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCloser() {
        return closer;
    }

    public void setCloser(String closer) {
        this.closer = closer;
    }

    public String getCloserName() {
        return closerName;
    }

    public void setCloserName(String closerName) {
        this.closerName = closerName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getDeliverierName() {
        return deliverierName;
    }

    public void setDeliverierName(String deliverierName) {
        this.deliverierName = deliverierName;
    }

    public String getDeliveryCenterKeeperName() {
        return deliveryCenterKeeperName;
    }

    public void setDeliveryCenterKeeperName(String deliveryCenterKeeperName) {
        this.deliveryCenterKeeperName = deliveryCenterKeeperName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFirstMsgSendTime() {
        return firstMsgSendTime;
    }

    public void setFirstMsgSendTime(String firstMsgSendTime) {
        this.firstMsgSendTime = firstMsgSendTime;
    }

    public String getFirstMsgSendUserId() {
        return firstMsgSendUserId;
    }

    public void setFirstMsgSendUserId(String firstMsgSendUserId) {
        this.firstMsgSendUserId = firstMsgSendUserId;
    }

    public String getFirstMsgSendUserName() {
        return firstMsgSendUserName;
    }

    public void setFirstMsgSendUserName(String firstMsgSendUserName) {
        this.firstMsgSendUserName = firstMsgSendUserName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw int flag; nothing here maps it to a boolean.
     */
    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSecondMsgSendTime() {
        return secondMsgSendTime;
    }

    public void setSecondMsgSendTime(String secondMsgSendTime) {
        this.secondMsgSendTime = secondMsgSendTime;
    }

    public String getSecondMsgSendUserId() {
        return secondMsgSendUserId;
    }

    public void setSecondMsgSendUserId(String secondMsgSendUserId) {
        this.secondMsgSendUserId = secondMsgSendUserId;
    }

    public String getSecondMsgSendUserName() {
        return secondMsgSendUserName;
    }

    public void setSecondMsgSendUserName(String secondMsgSendUserName) {
        this.secondMsgSendUserName = secondMsgSendUserName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getStoreKeeperUserName() {
        return storeKeeperUserName;
    }

    public void setStoreKeeperUserName(String storeKeeperUserName) {
        this.storeKeeperUserName = storeKeeperUserName;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    public int getWorkOrderStatus() {
        return workOrderStatus;
    }

    public void setWorkOrderStatus(int workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

    public String getWorkOrderStatusStr() {
        return workOrderStatusStr;
    }

    public void setWorkOrderStatusStr(String workOrderStatusStr) {
        this.workOrderStatusStr = workOrderStatusStr;
    }

    public String getBreakDays() {
        return breakDays;
    }

    public void setBreakDays(String breakDays) {
        this.breakDays = breakDays;
    }
}
