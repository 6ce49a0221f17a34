/*
 * Plain serializable data holder for contract information: each private field has a matching
 * getter and setter that read or assign it directly, with no validation, defaults or derived
 * values, so whatever a caller or deserializer sets is returned unchanged.
 */
package com.prilania.fed.react.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure;
 * adding, removing or retyping a field changes it and makes previously serialized instances fail
 * to deserialize. Every field must also stay serializable, including the ImageBean elements of
 * ocrPics.
 */
public class AppointContractInfoTo implements Serializable {

    private String bizCode;
    private String conTurnoverCode;
    private String contractNo;
    private String contractPic;
    private String contractSignUrl;
    private String idCard;
    private String idName;
    /**
     * A primitive int, so it reads as 0 until set, unlike the String fields, which stay null.
     */
    private int isNoa;
    /**
     * Null until setOcrPics is called.
     */
    private List<ImageBean> ocrPics;
    private String phone;
    private String resultMemo;
    /**
     * Kept as a raw String; nothing here parses or checks its format.
     */
    private String signTime;
    private String status;
    private String picUrl;

    private String sourceFrom;

    private String customerAccountId;

    /**
     * Key and URL fields are stored independently; setting one of a pair does not update or check
     * the other.
     */
    private String picPositiveKey;
    private String picDeputyKey;
    private String picPositiveUrl;
    private String picDeputyUrl;

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getConTurnoverCode() {
        return conTurnoverCode;
    }

    public void setConTurnoverCode(String conTurnoverCode) {
        this.conTurnoverCode = conTurnoverCode;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractPic() {
        return contractPic;
    }

    public void setContractPic(String contractPic) {
        this.contractPic = contractPic;
    }

    public String getContractSignUrl() {
        return contractSignUrl;
    }

    public void setContractSignUrl(String contractSignUrl) {
        this.contractSignUrl = contractSignUrl;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdName() {
        return idName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public int getIsNoa() {
        return isNoa;
    }

    /**
     * Accepts any int; no range is enforced here.
     */
    public void setIsNoa(int isNoa) {
        this.isNoa = isNoa;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are visible
     * through this object.
     */
    public List<ImageBean> getOcrPics() {
        return ocrPics;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list also change this
     * object's contents; null is accepted.
     */
    public void setOcrPics(List<ImageBean> ocrPics) {
        this.ocrPics = ocrPics;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getResultMemo() {
        return resultMemo;
    }

    public void setResultMemo(String resultMemo) {
        this.resultMemo = resultMemo;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public String getPicPositiveKey() {
        return picPositiveKey;
    }

    public void setPicPositiveKey(String picPositiveKey) {
        this.picPositiveKey = picPositiveKey;
    }

    public String getPicDeputyKey() {
        return picDeputyKey;
    }

    public void setPicDeputyKey(String picDeputyKey) {
        this.picDeputyKey = picDeputyKey;
    }

    public String getPicPositiveUrl() {
        return picPositiveUrl;
    }

    public void setPicPositiveUrl(String picPositiveUrl) {
        this.picPositiveUrl = picPositiveUrl;
    }

    public String getPicDeputyUrl() {
        return picDeputyUrl;
    }

    public void setPicDeputyUrl(String picDeputyUrl) {
        this.picDeputyUrl = picDeputyUrl;
    }
}
