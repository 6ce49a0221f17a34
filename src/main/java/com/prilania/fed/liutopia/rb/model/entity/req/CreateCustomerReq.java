/*
 * Serializable holder of the fields used to create a customer record. It carries identity and
 * phone, the creator, the department, follow-up content and status, intention level, store-visit
 * state, an activity code, a recommender and a recommend flag. There is only the implicit no-arg
 * constructor, so values arrive one setter at a time. No field is checked against another.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class CreateCustomerReq implements Serializable {

    private String appointmentTime;
    private String callId;
    private String createUser;
    private String createUserName;
    private String customerAccountId;
    private String customerName;
    private String customerPhone;
    private int deptId;
    private String followContent;
    private int followStatus;
    private int intentionLevel;
    private int intoStoreState;
    private String maActCode;
    private String recommenderAccountId;
    private boolean recommend;

    /**
     * The appointment time is kept as a String with no parsing, so its format is whatever the
     * caller supplies.
     */
    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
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

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * deptId is a primitive int, so an unset department reads as 0 rather than null. The same
     * holds for followStatus, intentionLevel and intoStoreState.
     */
    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getFollowContent() {
        return followContent;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getIntentionLevel() {
        return intentionLevel;
    }

    public void setIntentionLevel(int intentionLevel) {
        this.intentionLevel = intentionLevel;
    }

    /**
     * intoStoreState is any int the caller gives. No range is enforced here.
     */
    public int getIntoStoreState() {
        return intoStoreState;
    }

    public void setIntoStoreState(int intoStoreState) {
        this.intoStoreState = intoStoreState;
    }

    public String getMaActCode() {
        return maActCode;
    }

    public void setMaActCode(String maActCode) {
        this.maActCode = maActCode;
    }

    /**
     * Stored independently of the recommend flag. The class does not tie the two together.
     */
    public String getRecommenderAccountId() {
        return recommenderAccountId;
    }

    public void setRecommenderAccountId(String recommenderAccountId) {
        this.recommenderAccountId = recommenderAccountId;
    }

    /**
     * Because the getter uses the is prefix on a boolean, bean tools expose the property as
     * recommend. It reads false when never set.
     */
    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
}
