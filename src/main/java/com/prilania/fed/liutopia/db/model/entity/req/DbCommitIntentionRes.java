/*
 * Holds delivery intention data for a bill in serializable form: an id, the bill code, a delivery
 * bill type, several date strings, an estimate result, a list of intention values and a remark.
 * Each field has a plain getter and setter with no checks or conversion, so what is set is exactly
 * what is read back.
 */
package com.prilania.fed.liutopia.db.model.entity.req;

import java.io.Serializable;
import java.util.List;

public class DbCommitIntentionRes implements Serializable {

    private String id;
    private String billCode;
    /**
     * deliveryBillType is a primitive int. An unset value therefore reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int deliveryBillType;
    /**
     * The date values are strings stored as passed in. No format is parsed or checked, and nothing
     * relates latestDeliveryDate to deliveryDate.
     */
    private String latestDeliveryDate;
    private String deliveryDate;
    private String estCompletionDateStr;
    private String estResult;
    /**
     * Kept by reference: the getter returns the same list object the setter received, so later
     * changes to that list are visible here.
     */
    private List<String> deliveryIntentionList;
    private String deliveryRemark;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public int getDeliveryBillType() {
        return deliveryBillType;
    }

    public void setDeliveryBillType(int deliveryBillType) {
        this.deliveryBillType = deliveryBillType;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public List<String> getDeliveryIntentionList() {
        return deliveryIntentionList;
    }

    public void setDeliveryIntentionList(List<String> deliveryIntentionList) {
        this.deliveryIntentionList = deliveryIntentionList;
    }

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    public String getLatestDeliveryDate() {
        return latestDeliveryDate;
    }

    public void setLatestDeliveryDate(String latestDeliveryDate) {
        this.latestDeliveryDate = latestDeliveryDate;
    }

    public String getEstCompletionDateStr() {
        return estCompletionDateStr;
    }

    public void setEstCompletionDateStr(String estCompletionDateStr) {
        this.estCompletionDateStr = estCompletionDateStr;
    }

    public String getEstResult() {
        return estResult;
    }

    public void setEstResult(String estResult) {
        this.estResult = estResult;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
