/*
 * Carries a new customer's name and phone, an appointment time, follow-up text, an int intention
 * level and recommendation data, all kept as set with no checks.
 */
package com.prilania.fed.liutopia.rb.model.entity.req;

import java.io.Serializable;

public class CreateCustomerDccReq implements Serializable {
    private String customerName;
    private String customerPhone;
    /**
     * Kept as a String, so no date parsing or format check happens here.
     */
    private String appointmentTime;
    private String followContent;
    /**
     * Primitive int, so it reads 0 unless set, and no range is enforced.
     */
    private int intentionLevel;
    /**
     * recommend and recommenderAccountId are set independently. Nothing here requires an id when
     * recommend is true, or clears the id when it is false.
     */
    private boolean recommend;
    private String recommenderAccountId;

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

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getFollowContent() {
        return followContent;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }

    public int getIntentionLevel() {
        return intentionLevel;
    }

    public void setIntentionLevel(int intentionLevel) {
        this.intentionLevel = intentionLevel;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getRecommenderAccountId() {
        return recommenderAccountId;
    }

    public void setRecommenderAccountId(String recommenderAccountId) {
        this.recommenderAccountId = recommenderAccountId;
    }
}
