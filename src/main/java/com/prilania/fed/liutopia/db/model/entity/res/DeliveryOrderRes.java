/*
 * Describes one delivery order as a bean: bill code, customer id, deliverer id, hand-over time,
 * order code, order and vehicle status texts, and a selection flag. There are two constructors,
 * and the one with arguments fills only the bill code and customer id; every other field comes
 * through its setter.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;

public class DeliveryOrderRes implements Serializable {

    private String billCode;
    private String customerId;

    public DeliveryOrderRes() {
    }

    /**
     * Leaves delivererId, handOverTime, orderCode and both status texts null, and isSelected
     * false.
     */
    public DeliveryOrderRes(String billCode, String customerId) {
        this.billCode = billCode;
        this.customerId = customerId;
    }

    public String getBillCode() {
        return billCode;
    }
    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
    public String getCustomerId() {
        return customerId;
    }
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
    /**
     * handOverTime : 2020-06-19 13:47:11
     * orderCode : LS0000000302
     * orderStatusStr : 已交车
     * vehicleStatusStr : 库存车
     */

    private String delivererId;
    /**
     * The hand-over time as a string in the yyyy-MM-dd HH:mm:ss form shown in the sample.
     */
    private String handOverTime;
    private String orderCode;
    private String orderStatusStr;
    private String vehicleStatusStr;
    /**
     * A primitive flag that stays false until setSelected is called; its accessor pair
     * isSelected/setSelected names the bean property "selected".
     */
    private boolean isSelected;

    public String getDelivererId() {
        return delivererId;
    }

    public void setDelivererId(String delivererId) {
        this.delivererId = delivererId;
    }

    public String getHandOverTime() {
        return handOverTime;
    }

    public void setHandOverTime(String handOverTime) {
        this.handOverTime = handOverTime;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getVehicleStatusStr() {
        return vehicleStatusStr;
    }

    public void setVehicleStatusStr(String vehicleStatusStr) {
        this.vehicleStatusStr = vehicleStatusStr;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
