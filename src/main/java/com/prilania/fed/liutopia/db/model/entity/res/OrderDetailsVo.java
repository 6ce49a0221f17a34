/*
 * Holds five string values of an order, each stored and returned unchanged through a getter and
 * setter pair, with no parsing or checks.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

/**
 * Order part of the bill details.
 */
public class OrderDetailsVo implements Serializable {
    private String orderCode;
    /**
     * A string rather than a status code, so logic that branches on order status gets no fixed set
     * of values from this class.
     */
    private String orderStatusStr;
    private String licensePlateBelong;
    /**
     * Kept as text; any date in it is not parsed here.
     */
    private String predictDeliveryPlan;
    private String shoppCarScheme;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getLicensePlateBelong() {
        return licensePlateBelong;
    }

    public void setLicensePlateBelong(String licensePlateBelong) {
        this.licensePlateBelong = licensePlateBelong;
    }

    public String getPredictDeliveryPlan() {
        return predictDeliveryPlan;
    }

    public void setPredictDeliveryPlan(String predictDeliveryPlan) {
        this.predictDeliveryPlan = predictDeliveryPlan;
    }

    public String getShoppCarScheme() {
        return shoppCarScheme;
    }

    public void setShoppCarScheme(String shoppCarScheme) {
        this.shoppCarScheme = shoppCarScheme;
    }
}
