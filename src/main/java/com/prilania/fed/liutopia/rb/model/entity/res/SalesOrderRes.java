/*
 * Holds one order row as eight strings: an order id, a business type name, an amount, a status
 * text, a creation time, two refund fields and a detail URL. Every field is stored and returned
 * exactly as set.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class SalesOrderRes implements Serializable {
    private String salesOrderId;
    private String businessTypeName;
    /**
     * The amount is a String, so any arithmetic or currency formatting must parse it outside this
     * class.
     */
    private String amount;
    private String statusStr;
    private String createdAt;
    /**
     * refundId and refundStatusDesc are independent fields, and nothing here ties one to the
     * other.
     */
    private String refundId;
    private String refundStatusDesc;
    private String orderDetailUrl;

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public String getOrderDetailUrl() {
        return orderDetailUrl;
    }

    public void setOrderDetailUrl(String orderDetailUrl) {
        this.orderDetailUrl = orderDetailUrl;
    }
}
