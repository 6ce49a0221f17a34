/*
 * Holds one sales order's id, several description strings, a creation time, a refund id and status
 * text and a detail page url. All of them are strings behind getter and setter pairs with no
 * conversion.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

/**
 * One sales order of a customer.
 */
public class SalesOrderRes implements Serializable {
    private String salesOrderId;
    /**
     * The Desc values are strings, so the amount is not held as a number and arithmetic on it
     * needs parsing first.
     */
    private String statusDesc;
    private String businessTypeDesc;
    private String amountDesc;
    private String createdAtTimeStamp;
    /**
     * Refund id and refund status stay null until set; nothing keeps them set together.
     */
    private String refundId;
    private String refundStatusDesc;
    /**
     * The url is stored as given, with no format check.
     */
    private String h5DetailUrl;

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getBusinessTypeDesc() {
        return businessTypeDesc;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public void setAmountDesc(String amountDesc) {
        this.amountDesc = amountDesc;
    }

    public String getCreatedAtTimeStamp() {
        return createdAtTimeStamp;
    }

    public void setCreatedAtTimeStamp(String createdAtTimeStamp) {
        this.createdAtTimeStamp = createdAtTimeStamp;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getRefundStatusDesc() {
        return refundStatusDesc;
    }

    public void setRefundStatusDesc(String refundStatusDesc) {
        this.refundStatusDesc = refundStatusDesc;
    }

    public String getH5DetailUrl() {
        return h5DetailUrl;
    }

    public void setH5DetailUrl(String h5DetailUrl) {
        this.h5DetailUrl = h5DetailUrl;
    }
}
