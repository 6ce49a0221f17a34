/*
 * Serializable holder for a vehicle record tied to a customer. It covers source type, engine
 * displacement, first plate date, accident flag, mileage, model, plate and use cities, plate
 * number, transfer count, gearbox, colour, an activity code and name, and a remark. There is only
 * the implicit no-arg constructor and plain accessors, so callers fill it through setters. Nothing
 * is validated or derived here.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class CreateReplacementReq implements Serializable {
    /**
     * 客户id
     */
    private String customerAccountId;
    /**
     * 客户姓名
     */
    private String customerName;
    /**
     * 来源类型
     */
    private int sourceType;
    /**
     * 发动机排量
     */
    private String displacement;
    /**
     * 首次上牌日期
     */
    private String firstPlateDate;
    /**
     * 是否有事故
     */
    private String hasAccident;
    /**
     * 行驶里程数
     */
    private String mileage;
    /**
     * 车型id
     */
    private String modelId;
    /**
     * 号牌城市
     */
    private int plateCityCode;
    /**
     * 使用城市
     */
    private int useCityCode;
    /**
     * 号牌城市
     */
    private String plateCityName;
    /**
     * 车牌号
     */
    private String plateNum;
    /**
     * 过户次数
     */
    private String transferTimes;
    /**
     * 变速箱类型
     */
    private String transmissionType;
    /**
     * 使用城市
     */
    private String useCityName;
    /**
     * 车身颜色
     */
    private String vehicleColor;

    private String plateDate;

    private String actCode;

    private String actName;

    /**
     * 备注
     */
    private String remark;


    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * sourceType is a primitive int and reads 0 when never set.
     */
    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    /**
     * The first plate date is kept as a String with no date parsing.
     */
    public String getFirstPlateDate() {
        return firstPlateDate;
    }

    public void setFirstPlateDate(String firstPlateDate) {
        this.firstPlateDate = firstPlateDate;
    }

    /**
     * The accident flag is a String rather than a boolean, so any text the caller sends is kept as
     * it is.
     */
    public String getHasAccident() {
        return hasAccident;
    }

    public void setHasAccident(String hasAccident) {
        this.hasAccident = hasAccident;
    }

    /**
     * Mileage is a String. No numeric parsing happens here, and the same is true of transferTimes.
     */
    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    /**
     * The plate city is held twice, as this int code and as the name in plateCityName. The class
     * does not keep the two in step, so a caller setting one should set the other.
     */
    public int getPlateCityCode() {
        return plateCityCode;
    }

    public void setPlateCityCode(int plateCityCode) {
        this.plateCityCode = plateCityCode;
    }

    /**
     * The use city has the same pairing, with this int code and the name in useCityName, each set
     * on its own.
     */
    public int getUseCityCode() {
        return useCityCode;
    }

    public void setUseCityCode(int useCityCode) {
        this.useCityCode = useCityCode;
    }

    public String getPlateCityName() {
        return plateCityName;
    }

    public void setPlateCityName(String plateCityName) {
        this.plateCityName = plateCityName;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getTransferTimes() {
        return transferTimes;
    }

    public void setTransferTimes(String transferTimes) {
        this.transferTimes = transferTimes;
    }

    public String getTransmissionType() {
        return transmissionType;
    }

    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
    }

    public String getUseCityName() {
        return useCityName;
    }

    public void setUseCityName(String useCityName) {
        this.useCityName = useCityName;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    /**
     * plateDate sits beside firstPlateDate with no link between them. Each getter returns only its
     * own field.
     */
    public String getPlateDate() {
        return plateDate;
    }

    public void setPlateDate(String plateDate) {
        this.plateDate = plateDate;
    }

    /**
     * actCode and actName are stored separately, and setting one does not fill the other.
     */
    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
