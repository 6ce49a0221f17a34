/*
 * Records a delivery intention entered for a bill. It holds the delivery date in several forms,
 * two lists of intentions and a single intentions string, a remark and a latest delivery date. It
 * also keeps estCompletionDate and estResult, audit data on who created and updated the record,
 * and a button permission. The bean keeps each value as given, so these related forms are not
 * derived from one another and can disagree when set separately.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class DbBillIntentionHisVo implements Serializable {

    /**
     * allDeliveryIntentionsList : []
     * billCode : string
     * createTime : 2020-04-10 15:03:25
     * createUser : string
     * createUserName : string
     * deliveryBillType : 0
     * deliveryBillTypeStr : string
     * deliveryDate : 2020-04-10
     * deliveryDateLong : 0
     * deliveryIntentionList : ["string"]
     * deliveryIntentions : Y
     * deliveryRemark : string
     * id : string
     * latestDeliveryDate : 2020-04-10
     * updateTime : 2020-04-10 15:03:25
     * updateUser : string
     * estCompletionDate : string
     * estResult : string
     * deliveryDateStr : string
     * btnPermVo : {"btnDesc":"string","btnId":"string","permType":"string"}
     */

    private String billCode;
    /**
     * Create and update times are strings in the yyyy-MM-dd HH:mm:ss form shown in the sample, and
     * nothing here sets them automatically.
     */
    private String createTime;
    private String createUser;
    private String createUserName;
    /**
     * A primitive int code whose string form is deliveryBillTypeStr; it reads 0 when never set,
     * which is also the sample value.
     */
    private int deliveryBillType;
    private String deliveryBillTypeStr;
    /**
     * The delivery date appears three ways: deliveryDate as a date string, deliveryDateLong as a
     * numeric string (0 in the sample) and deliveryDateStr as a further string. Nothing here
     * converts one into another.
     */
    private String deliveryDate;
    private String deliveryDateLong;
    /**
     * A single string whose sample value is Y, separate from the two list fields below.
     */
    private String deliveryIntentions;
    private String deliveryRemark;
    /**
     * Both lists start out null, not empty; the sample shows allDeliveryIntentionsList empty and
     * deliveryIntentionList with one entry.
     */
    private List<String> allDeliveryIntentionsList;
    private List<String> deliveryIntentionList;
    private String id;
    /**
     * Kept in the same date-string form as deliveryDate; the class does not compare the two.
     */
    private String latestDeliveryDate;
    private String updateTime;
    private String updateUser;
    /**
     * estCompletionDate and estResult are plain strings with no tie to the delivery dates.
     */
    private String estCompletionDate;
    private String estResult;
    private String deliveryDateStr;
    /**
     * Reuses DbBillDetailsRes.TabList, a non-static inner class, so a value must be created
     * through a DbBillDetailsRes instance. The sample shows its btnDesc, btnId and permType
     * fields.
     */
    private DbBillDetailsRes.TabList btnPermVo;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getDeliveryBillType() {
        return deliveryBillType;
    }

    public void setDeliveryBillType(int deliveryBillType) {
        this.deliveryBillType = deliveryBillType;
    }

    public String getDeliveryBillTypeStr() {
        return deliveryBillTypeStr;
    }

    public void setDeliveryBillTypeStr(String deliveryBillTypeStr) {
        this.deliveryBillTypeStr = deliveryBillTypeStr;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryDateLong() {
        return deliveryDateLong;
    }

    public void setDeliveryDateLong(String deliveryDateLong) {
        this.deliveryDateLong = deliveryDateLong;
    }

    public String getDeliveryIntentions() {
        return deliveryIntentions;
    }

    public void setDeliveryIntentions(String deliveryIntentions) {
        this.deliveryIntentions = deliveryIntentions;
    }

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    public List<String> getAllDeliveryIntentionsList() {
        return allDeliveryIntentionsList;
    }

    public void setAllDeliveryIntentionsList(List<String> allDeliveryIntentionsList) {
        this.allDeliveryIntentionsList = allDeliveryIntentionsList;
    }

    public List<String> getDeliveryIntentionList() {
        return deliveryIntentionList;
    }

    public void setDeliveryIntentionList(List<String> deliveryIntentionList) {
        this.deliveryIntentionList = deliveryIntentionList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatestDeliveryDate() {
        return latestDeliveryDate;
    }

    public void setLatestDeliveryDate(String latestDeliveryDate) {
        this.latestDeliveryDate = latestDeliveryDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getEstCompletionDate() {
        return estCompletionDate;
    }

    public void setEstCompletionDate(String estCompletionDate) {
        this.estCompletionDate = estCompletionDate;
    }

    public String getEstResult() {
        return estResult;
    }

    public void setEstResult(String estResult) {
        this.estResult = estResult;
    }

    public String getDeliveryDateStr() {
        return deliveryDateStr;
    }

    public void setDeliveryDateStr(String deliveryDateStr) {
        this.deliveryDateStr = deliveryDateStr;
    }

    public DbBillDetailsRes.TabList getBtnPermVo() {
        return btnPermVo;
    }

    public void setBtnPermVo(DbBillDetailsRes.TabList btnPermVo) {
        this.btnPermVo = btnPermVo;
    }
}
