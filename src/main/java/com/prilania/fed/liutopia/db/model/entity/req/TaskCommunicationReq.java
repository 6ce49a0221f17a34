/*
 * Bundles the values of one communication record for a task: bill code, business category code,
 * customer id, file keys, remark and a step id. Each has a getter and setter that pass the value
 * through unchanged.
 */
package com.prilania.fed.liutopia.db.model.entity.req;

import java.io.Serializable;

public class TaskCommunicationReq implements Serializable {

    private String billCode;
    private String bizCategoryCode;
    private String customerId;
    private String fileKeys;
    private String remark;
    /**
     * stepId is a primitive int. It is 0 until set, and an explicit 0 cannot be told apart from an
     * unset value.
     */
    private int stepId;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBizCategoryCode() {
        return bizCategoryCode;
    }

    public void setBizCategoryCode(String bizCategoryCode) {
        this.bizCategoryCode = bizCategoryCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFileKeys() {
        return fileKeys;
    }

    public void setFileKeys(String fileKeys) {
        this.fileKeys = fileKeys;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

}
