/*
 * Holds one customer's account, contact, region, registration and identity document values, with
 * the document kept in the nested CertificateVoBean. Every member is a plain field read and
 * written through a getter and setter pair with no checks. The outer and nested classes are both
 * Serializable, so a CustomerInfoRes can be written out whole together with its certificate.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

/**
 * A delivery customer's information.
 */
public class CustomerInfoRes implements Serializable {
    private String customerAccountId;
    private String customerName;
    private String employeeMobile;
    private String provinceCity;
    /**
     * Registration and clue times are kept as strings, so no date parsing or format check happens
     * here.
     */
    private String registerTime;
    private String clueCreateTime;
    /**
     * The two flags default to false when unset, and their getters use the isX form, so bean tools
     * see the properties as ifRegister and ifRealNameStatus.
     */
    private boolean ifRegister;
    private boolean ifRealNameStatus;
    /**
     * Null until set; the getter returns the stored list itself rather than a copy.
     */
    private List<String> userPortrait;
    /**
     * Null until set, so a reader must check it before reading the card fields.
     */
    private CertificateVoBean certificateVo;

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

    public String getEmployeeMobile() {
        return employeeMobile;
    }

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }

    public String getProvinceCity() {
        return provinceCity;
    }

    public void setProvinceCity(String provinceCity) {
        this.provinceCity = provinceCity;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getClueCreateTime() {
        return clueCreateTime;
    }

    public void setClueCreateTime(String clueCreateTime) {
        this.clueCreateTime = clueCreateTime;
    }

    public boolean isIfRegister() {
        return ifRegister;
    }

    public void setIfRegister(boolean ifRegister) {
        this.ifRegister = ifRegister;
    }

    public boolean isIfRealNameStatus() {
        return ifRealNameStatus;
    }

    public void setIfRealNameStatus(boolean ifRealNameStatus) {
        this.ifRealNameStatus = ifRealNameStatus;
    }

    public List<String> getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(List<String> userPortrait) {
        this.userPortrait = userPortrait;
    }

    public CertificateVoBean getCertificateVo() {
        return certificateVo;
    }

    public void setCertificateVo(CertificateVoBean certificateVo) {
        this.certificateVo = certificateVo;
    }

    /**
     * Static nested class, so a certificate can be built and serialized without an enclosing
     * CustomerInfoRes.
     */
    public static class CertificateVoBean implements Serializable {
        private String cardName;
        private String cardNum;
        private String cardTypeName;

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }
    }
}
