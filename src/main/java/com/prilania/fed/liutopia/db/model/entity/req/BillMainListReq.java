/*
 * Holds the paging and filter values for a bill list query in one serializable object, with a
 * private field and a plain getter and setter for each value. No method reads another field,
 * checks a range or converts a value. Each getter therefore returns exactly what its setter last
 * stored, or the Java default if that setter never ran: 0 for the three int fields and null for
 * every string and list. The fields share no state and need no call order, so a caller fills only
 * the ones it needs and leaves the rest unset.
 */
package com.prilania.fed.liutopia.db.model.entity.req;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, default Java serialization writes every field. Each
 * list set here must therefore be a serializable implementation at runtime, such as an ArrayList,
 * or serialization fails with NotSerializableException. The declared List type does not guarantee
 * this.
 */
public class BillMainListReq implements Serializable {
    /**
     * Page number and page size are stored without checks, so zero, negative or very large values
     * are kept as given. On an object where neither setter ran, both read back as 0.
     */
    private int pageNo;
    private int pageSize;
    /**
     * This is a primitive int, not an Integer, so an unset value and an explicit 0 are
     * indistinguishable. Both make getIsEffected return 0.
     */
    private int isEffected;
    /**
     * Single-valued string filters, each stored as the exact reference passed in. Nothing is
     * trimmed, so null, an empty string and a blank string stay three distinct values.
     */
    private String skuCode;
    private String keyWord;
    private String taskType;
    private String billType;
    private String city;
    private String billPipType;
    private String tempNodeCode;
    private String orderCustomerType;
    private String billRadarCode;

    /**
     * Multi-value filters held as string lists. Each setter keeps the caller's list reference and
     * each getter returns that same reference. Adding to a list after setting it, or adding to the
     * list a getter returned, therefore changes this request as well.
     */
    private List<String> applyStatusList;
    private List<String> vehicleStatusList;
    private List<String> intentionTags;
    private List<String> loanChannelList;
    private List<String> orderStatusList;
    private List<String> deliveryTypeList;
    private List<String> orderTypeList;
    private List<String> buyTypeList;
    /**
     * isMatchedList, isHandUpList and isBreakContactList are lists of strings rather than
     * booleans. Each can carry several values, and none is limited to true or false here.
     */
    private List<String> isMatchedList;
    private List<String> normTypeList;
    /**
     * The time and date lists from here onward hold plain strings. This class parses none of them,
     * and checks neither how many elements a list has nor how its strings are formatted.
     */
    private List<String> planArriveDbTimeList;
    private List<String> appointDeliverDayList;
    private List<String> createOrderTimeList;
    private List<String> createTimeList;
    private List<String> hesitatePeriodEndedAtList;
    /**
     * matchingVehicleTime and intentionDeliveryMonth lack the List suffix the other list fields
     * carry. Their accessors follow the field names exactly, so JavaBeans-style property naming
     * sees them as matchingVehicleTime and intentionDeliveryMonth.
     */
    private List<String> matchingVehicleTime;
    private List<String> startLoanApplyTimeList;
    private List<String> finalAuditTimeList;
    private List<String> paidAtTimeList;
    private List<String> applyFkTimeList;
    private List<String> fkPassTimeList;
    private List<String> appointArriveDbDateList;
    private List<String> appointDeliveryDateList;
    private List<String> actDeliveryTimeList;
    private List<String> intentionDeliveryMonth;
    private List<String> billStageStatusList;
    private List<String> pdiStatusList;
    private List<String> isHandUpList;

    /**
     * Declared apart from the other lists but handled the same way: null until set, then stored
     * and returned by reference.
     */
    private List<String> isBreakContactList;
    private List<String> breakContactDayList;

    /**
     * Returns the stored page number unchanged. For example, after setPageNo(3) it returns 3; on a
     * fresh object it returns 0.
     */
    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Accepts any int, including 0 or a negative number. No minimum or maximum page size is
     * applied here.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getIsEffected() {
        return isEffected;
    }

    public void setIsEffected(int isEffected) {
        this.isEffected = isEffected;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    /**
     * Returns the list object given to setIntentionTags, or null if that setter never ran. Callers
     * that iterate the result must handle null themselves.
     */
    public List<String> getIntentionTags() {
        return intentionTags;
    }

    public void setIntentionTags(List<String> intentionTags) {
        this.intentionTags = intentionTags;
    }

    public List<String> getOrderTypeList() {
        return orderTypeList;
    }

    public void setOrderTypeList(List<String> orderTypeList) {
        this.orderTypeList = orderTypeList;
    }

    public List<String> getDeliveryTypeList() {
        return deliveryTypeList;
    }

    public void setDeliveryTypeList(List<String> deliveryTypeList) {
        this.deliveryTypeList = deliveryTypeList;
    }

    public List<String> getBuyTypeList() {
        return buyTypeList;
    }

    public void setBuyTypeList(List<String> buyTypeList) {
        this.buyTypeList = buyTypeList;
    }

    public List<String> getIsMatchedList() {
        return isMatchedList;
    }

    public void setIsMatchedList(List<String> isMatchedList) {
        this.isMatchedList = isMatchedList;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBillPipType() {
        return billPipType;
    }

    public void setBillPipType(String billPipType) {
        this.billPipType = billPipType;
    }

    public List<String> getVehicleStatusList() {
        return vehicleStatusList;
    }

    public void setVehicleStatusList(List<String> vehicleStatusList) {
        this.vehicleStatusList = vehicleStatusList;
    }

    public List<String> getOrderStatusList() {
        return orderStatusList;
    }

    public void setOrderStatusList(List<String> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    public String getTempNodeCode() {
        return tempNodeCode;
    }

    public void setTempNodeCode(String tempNodeCode) {
        this.tempNodeCode = tempNodeCode;
    }

    public List<String> getLoanChannelList() {
        return loanChannelList;
    }

    public void setLoanChannelList(List<String> loanChannelList) {
        this.loanChannelList = loanChannelList;
    }

    public List<String> getApplyStatusList() {
        return applyStatusList;
    }

    public void setApplyStatusList(List<String> applyStatusList) {
        this.applyStatusList = applyStatusList;
    }

    public List<String> getNormTypeList() {
        return normTypeList;
    }

    public void setNormTypeList(List<String> normTypeList) {
        this.normTypeList = normTypeList;
    }

    public List<String> getPlanArriveDbTimeList() {
        return planArriveDbTimeList;
    }

    public void setPlanArriveDbTimeList(List<String> planArriveDbTimeList) {
        this.planArriveDbTimeList = planArriveDbTimeList;
    }

    public List<String> getAppointDeliverDayList() {
        return appointDeliverDayList;
    }

    public void setAppointDeliverDayList(List<String> appointDeliverDayList) {
        this.appointDeliverDayList = appointDeliverDayList;
    }

    public List<String> getCreateOrderTimeList() {
        return createOrderTimeList;
    }

    public void setCreateOrderTimeList(List<String> createOrderTimeList) {
        this.createOrderTimeList = createOrderTimeList;
    }

    public List<String> getCreateTimeList() {
        return createTimeList;
    }

    public void setCreateTimeList(List<String> createTimeList) {
        this.createTimeList = createTimeList;
    }

    public List<String> getHesitatePeriodEndedAtList() {
        return hesitatePeriodEndedAtList;
    }

    public void setHesitatePeriodEndedAtList(List<String> hesitatePeriodEndedAtList) {
        this.hesitatePeriodEndedAtList = hesitatePeriodEndedAtList;
    }

    public List<String> getMatchingVehicleTime() {
        return matchingVehicleTime;
    }

    public void setMatchingVehicleTime(List<String> matchingVehicleTime) {
        this.matchingVehicleTime = matchingVehicleTime;
    }

    public List<String> getStartLoanApplyTimeList() {
        return startLoanApplyTimeList;
    }

    public void setStartLoanApplyTimeList(List<String> startLoanApplyTimeList) {
        this.startLoanApplyTimeList = startLoanApplyTimeList;
    }

    public List<String> getFinalAuditTimeList() {
        return finalAuditTimeList;
    }

    public void setFinalAuditTimeList(List<String> finalAuditTimeList) {
        this.finalAuditTimeList = finalAuditTimeList;
    }

    public List<String> getPaidAtTimeList() {
        return paidAtTimeList;
    }

    public void setPaidAtTimeList(List<String> paidAtTimeList) {
        this.paidAtTimeList = paidAtTimeList;
    }

    public List<String> getApplyFkTimeList() {
        return applyFkTimeList;
    }

    public void setApplyFkTimeList(List<String> applyFkTimeList) {
        this.applyFkTimeList = applyFkTimeList;
    }

    public List<String> getFkPassTimeList() {
        return fkPassTimeList;
    }

    public void setFkPassTimeList(List<String> fkPassTimeList) {
        this.fkPassTimeList = fkPassTimeList;
    }

    public List<String> getAppointArriveDbDateList() {
        return appointArriveDbDateList;
    }

    public void setAppointArriveDbDateList(List<String> appointArriveDbDateList) {
        this.appointArriveDbDateList = appointArriveDbDateList;
    }

    public List<String> getAppointDeliveryDateList() {
        return appointDeliveryDateList;
    }

    public void setAppointDeliveryDateList(List<String> appointDeliveryDateList) {
        this.appointDeliveryDateList = appointDeliveryDateList;
    }

    public List<String> getActDeliveryTimeList() {
        return actDeliveryTimeList;
    }

    public void setActDeliveryTimeList(List<String> actDeliveryTimeList) {
        this.actDeliveryTimeList = actDeliveryTimeList;
    }

    public List<String> getIntentionDeliveryMonth() {
        return intentionDeliveryMonth;
    }

    public void setIntentionDeliveryMonth(List<String> intentionDeliveryMonth) {
        this.intentionDeliveryMonth = intentionDeliveryMonth;
    }

    public List<String> getBillStageStatusList() {
        return billStageStatusList;
    }

    public void setBillStageStatusList(List<String> billStageStatusList) {
        this.billStageStatusList = billStageStatusList;
    }

    public List<String> getPdiStatusList() {
        return pdiStatusList;
    }

    public void setPdiStatusList(List<String> pdiStatusList) {
        this.pdiStatusList = pdiStatusList;
    }

    /**
     * Like every list getter in this class, this returns the field directly, so the caller and
     * this object share one list.
     */
    public List<String> getIsHandUpList() {
        return isHandUpList;
    }

    public void setIsHandUpList(List<String> isHandUpList) {
        this.isHandUpList = isHandUpList;
    }

    public List<String> getIsBreakContactList() {
        return isBreakContactList;
    }

    public void setIsBreakContactList(List<String> isBreakContactList) {
        this.isBreakContactList = isBreakContactList;
    }

    public List<String> getBreakContactDayList() {
        return breakContactDayList;
    }

    public void setBreakContactDayList(List<String> breakContactDayList) {
        this.breakContactDayList = breakContactDayList;
    }

    /**
     * orderCustomerType and billRadarCode are single strings, unlike most filters declared near
     * them. Each holds at most one value, and a null read back means the setter was never called
     * or was called with null.
     */
    public String getOrderCustomerType() {
        return orderCustomerType;
    }

    public void setOrderCustomerType(String orderCustomerType) {
        this.orderCustomerType = orderCustomerType;
    }

    public String getBillRadarCode() {
        return billRadarCode;
    }

    /**
     * The last setter, like the rest, overwrites the previous value with no merge. Calling it
     * twice keeps only the second argument.
     */
    public void setBillRadarCode(String billRadarCode) {
        this.billRadarCode = billRadarCode;
    }
}
