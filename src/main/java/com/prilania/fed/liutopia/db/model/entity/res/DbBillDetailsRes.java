/*
 * Aggregates the full detail view of one bill. It holds top-level codes, status text, node and
 * deliverer names, a list of tags and the URL for requesting order changes. It also nests objects
 * for the vehicle, the customer, the delivery intention, the order and a breach record. Two lists
 * of TabList entries name buttons by id and description, each with a permission type. The class
 * only stores these parts and does not load or link them, so each one is null until set.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class DbBillDetailsRes implements Serializable {

    /**
     * billCode : DB1906040001
     * billMainStatusStr : 配送中
     * nodeName : 已交付
     */
    private String orderApplyForModifyingUrl;
    private String billCode;
    private String billMainStatusStr;
    private String deliverierName;
    private String nodeName;
    /**
     * Tags are plain strings kept in the order the caller supplied; duplicates are not removed.
     */
    private List<String> billMainTag;
    private CatDetailsVo catDetailsVo;//车辆详情
    private CustomerModel customerModel;//用户基本信息
    private DbBillIntentionHisVo deliveryIntentionVo;//交付意向
    private OrderDetailsVo orderDetailsVo;//订单详情
    private ViolateATreatyVo violateATreatyVo;//违约详情，违约了才会有这个对象

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillMainStatusStr() {
        return billMainStatusStr;
    }

    public void setBillMainStatusStr(String billMainStatusStr) {
        this.billMainStatusStr = billMainStatusStr;
    }

    public String getDeliverierName() {
        return deliverierName;
    }

    public void setDeliverierName(String deliverierName) {
        this.deliverierName = deliverierName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public List<String> getBillMainTag() {
        return billMainTag;
    }

    public void setBillMainTag(List<String> billMainTag) {
        this.billMainTag = billMainTag;
    }

    public CatDetailsVo getCatDetailsVo() {
        return catDetailsVo;
    }

    public void setCatDetailsVo(CatDetailsVo catDetailsVo) {
        this.catDetailsVo = catDetailsVo;
    }

    public CustomerModel getCustomerModel() {
        return customerModel;
    }

    public void setCustomerModel(CustomerModel customerModel) {
        this.customerModel = customerModel;
    }

    public DbBillIntentionHisVo getDeliveryIntentionVo() {
        return deliveryIntentionVo;
    }

    public void setDeliveryIntentionVo(DbBillIntentionHisVo deliveryIntentionVo) {
        this.deliveryIntentionVo = deliveryIntentionVo;
    }

    public OrderDetailsVo getOrderDetailsVo() {
        return orderDetailsVo;
    }

    public void setOrderDetailsVo(OrderDetailsVo orderDetailsVo) {
        this.orderDetailsVo = orderDetailsVo;
    }

    public ViolateATreatyVo getViolateATreatyVo() {
        return violateATreatyVo;
    }

    public void setViolateATreatyVo(ViolateATreatyVo violateATreatyVo) {
        this.violateATreatyVo = violateATreatyVo;
    }

    public String getOrderApplyForModifyingUrl() {
        return orderApplyForModifyingUrl;
    }

    public void setOrderApplyForModifyingUrl(String orderApplyForModifyingUrl) {
        this.orderApplyForModifyingUrl = orderApplyForModifyingUrl;
    }
    /**
     * Both tabList and btnPermVoList hold TabList entries with the same btnId, btnDesc and
     * permType shape; they are separate lists, and nothing keeps them in step.
     */
    private List<TabList> tabList;

    public List<TabList> getTabList() {
        return tabList;
    }

    public void setTabList(List<TabList> tabList) {
        this.tabList = tabList;
    }

    /**
     * Typed as TabList like the tab list, so button permissions reuse that class rather than
     * having a type of their own.
     */
    public List<TabList> getBtnPermVoList() {
        return btnPermVoList;
    }

    public void setBtnPermVoList(List<TabList> btnPermVoList) {
        this.btnPermVoList = btnPermVoList;
    }

    private List<TabList> btnPermVoList;
/**
 * A non-static inner class: an instance can only be created through an enclosing DbBillDetailsRes,
 * for example outer.new TabList(). DbBillIntentionHisVo also uses this type for its btnPermVo.
 */
public class TabList implements Serializable {

    /**
     * btnDesc : 详情
     * btnId : 0000
     * permType : 1
     */

    private String btnDesc;
    private String btnId;
    /**
     * The permission type is kept as a string; the sample shows 1, and no values are checked here.
     */
    private String permType;

    public String getBtnDesc() {
        return btnDesc;
    }

    public void setBtnDesc(String btnDesc) {
        this.btnDesc = btnDesc;
    }

    public String getBtnId() {
        return btnId;
    }

    public void setBtnId(String btnId) {
        this.btnId = btnId;
    }

    public String getPermType() {
        return permType;
    }

    public void setPermType(String permType) {
        this.permType = permType;
    }
}

}
