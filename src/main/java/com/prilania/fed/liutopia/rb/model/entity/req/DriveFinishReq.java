/*
 * Holds two request parts as one serializable object: an AchieveAttemptDriveVo and a
 * FollowUpSaveReq. The outer class keeps the two references through plain getters and setters,
 * with no checks, and it never creates either part itself, so each one stays null until it is set.
 * Both nested classes are static, so they can be built on their own and then attached. Java
 * serialization of the outer object also writes both parts, which is why each nested class
 * implements Serializable as well.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import com.prilania.fed.react.bean.SearchCustomerBean;

import java.io.Serializable;
import java.util.List;

public class DriveFinishReq implements Serializable {

    /**
     * Null until setAchieveAttemptDriveVo is called. The getter returns this same instance, so
     * later changes made through it are seen by anyone holding this request.
     */
    private AchieveAttemptDriveVo achieveAttemptDriveVo;

    /**
     * Stored exactly as passed, with no copy and no null check, like the field above.
     */
    private FollowUpSaveReq followUpSaveReq;

    public AchieveAttemptDriveVo getAchieveAttemptDriveVo() {
        return achieveAttemptDriveVo;
    }

    public void setAchieveAttemptDriveVo(AchieveAttemptDriveVo achieveAttemptDriveVo) {
        this.achieveAttemptDriveVo = achieveAttemptDriveVo;
    }

    public FollowUpSaveReq getFollowUpSaveReq() {
        return followUpSaveReq;
    }

    public void setFollowUpSaveReq(FollowUpSaveReq followUpSaveReq) {
        this.followUpSaveReq = followUpSaveReq;
    }

    /**
     * Static nested class, so new DriveFinishReq.AchieveAttemptDriveVo() works without an
     * enclosing instance. Every field defaults to null.
     */
    public static class AchieveAttemptDriveVo implements Serializable{
        private String appointCode;
        private String attemptAgreement;
        private String employeeAccountId;
        private String employeeName;
        private String storeCode;
        private String storeName;
        /**
         * The list reference is stored and returned as is, so adding to the caller's list later
         * also changes this object. Serialization succeeds only if each element is itself
         * serializable.
         */
        private List<SearchCustomerBean> accompanyToList;
        /**
         * This is not a constructor parameter. After the seven-argument constructor it is still
         * null, and only setCancelType fills it.
         */
        private String cancelType;

        /**
         * Leaves all eight fields null. It has to be written out because declaring the
         * seven-argument constructor removes the implicit no-argument one.
         */
        public AchieveAttemptDriveVo(){

        }

        /**
         * Assigns seven fields in declaration order. For example, new AchieveAttemptDriveVo("A1",
         * ..., list) sets appointCode to "A1" and accompanyToList to list, while cancelType stays
         * null.
         */
        public AchieveAttemptDriveVo(String appointCode, String attemptAgreement, String employeeAccountId, String employeeName, String storeCode, String storeName, List<SearchCustomerBean> accompanyToList) {
            this.appointCode = appointCode;
            this.attemptAgreement = attemptAgreement;
            this.employeeAccountId = employeeAccountId;
            this.employeeName = employeeName;
            this.storeCode = storeCode;
            this.storeName = storeName;
            this.accompanyToList = accompanyToList;
        }

        public String getAppointCode() {
            return appointCode;
        }

        public void setAppointCode(String appointCode) {
            this.appointCode = appointCode;
        }

        public String getAttemptAgreement() {
            return attemptAgreement;
        }

        public void setAttemptAgreement(String attemptAgreement) {
            this.attemptAgreement = attemptAgreement;
        }

        public String getEmployeeAccountId() {
            return employeeAccountId;
        }

        public void setEmployeeAccountId(String employeeAccountId) {
            this.employeeAccountId = employeeAccountId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public List<SearchCustomerBean> getAccompanyToList() {
            return accompanyToList;
        }

        public void setAccompanyToList(List<SearchCustomerBean> accompanyToList) {
            this.accompanyToList = accompanyToList;
        }

        public String getCancelType() {
            return cancelType;
        }

        public void setCancelType(String cancelType) {
            this.cancelType = cancelType;
        }
    }

    /**
     * Static nested class for one follow-up record. Its two int fields and its boolean field
     * cannot be null. After the no-argument constructor, intentionLevel and followStatus read 0
     * and notCheckTestDriveFlag reads false, so a reader cannot tell an explicit zero from an
     * unset value.
     */
    public static class FollowUpSaveReq implements Serializable{

        private String customerAccountId;

        private String customerName;

        private int intentionLevel;

        private int followStatus;

        private String placeProvinceCode;

        private String placeProvinceName;

        private String placeCityCode;

        private String placeCityName;

        private String followContent;

        private boolean notCheckTestDriveFlag;

        /**
         * It is declared last but passed third to the full constructor. Despite the is prefix it
         * is a String, and getIsBackStore exposes it as the bean property isBackStore.
         */
        private String isBackStore;

        /**
         * Needed so that a no-argument new still compiles once the eleven-argument constructor
         * exists. It leaves every String field null.
         */
        public FollowUpSaveReq(){

        }

        /**
         * The parameter order differs from the field order: isBackStore comes third, between
         * customerName and intentionLevel. Most parameters are Strings, so swapping two of them
         * still compiles, and positional arguments must follow this exact order.
         */
        public FollowUpSaveReq(String customerAccountId, String customerName, String isBackStore, int intentionLevel, int followStatus, String placeProvinceCode, String placeProvinceName, String placeCityCode, String placeCityName, String followContent, boolean notCheckTestDriveFlag) {
            this.customerAccountId = customerAccountId;
            this.customerName = customerName;
            this.isBackStore = isBackStore;
            this.intentionLevel = intentionLevel;
            this.followStatus = followStatus;
            this.placeProvinceCode = placeProvinceCode;
            this.placeProvinceName = placeProvinceName;
            this.placeCityCode = placeCityCode;
            this.placeCityName = placeCityName;
            this.followContent = followContent;
            this.notCheckTestDriveFlag = notCheckTestDriveFlag;
        }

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

        public int getIntentionLevel() {
            return intentionLevel;
        }

        public void setIntentionLevel(int intentionLevel) {
            this.intentionLevel = intentionLevel;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public String getPlaceProvinceCode() {
            return placeProvinceCode;
        }

        public void setPlaceProvinceCode(String placeProvinceCode) {
            this.placeProvinceCode = placeProvinceCode;
        }

        public String getPlaceProvinceName() {
            return placeProvinceName;
        }

        public void setPlaceProvinceName(String placeProvinceName) {
            this.placeProvinceName = placeProvinceName;
        }

        public String getPlaceCityCode() {
            return placeCityCode;
        }

        public void setPlaceCityCode(String placeCityCode) {
            this.placeCityCode = placeCityCode;
        }

        public String getPlaceCityName() {
            return placeCityName;
        }

        public void setPlaceCityName(String placeCityName) {
            this.placeCityName = placeCityName;
        }

        public String getFollowContent() {
            return followContent;
        }

        public void setFollowContent(String followContent) {
            this.followContent = followContent;
        }

        /**
         * Uses the boolean is prefix, so the bean property it exposes is notCheckTestDriveFlag.
         */
        public boolean isNotCheckTestDriveFlag() {
            return notCheckTestDriveFlag;
        }

        public void setNotCheckTestDriveFlag(boolean notCheckTestDriveFlag) {
            this.notCheckTestDriveFlag = notCheckTestDriveFlag;
        }

        public String getIsBackStore() {
            return isBackStore;
        }

        public void setIsBackStore(String isBackStore) {
            this.isBackStore = isBackStore;
        }
    }

}
