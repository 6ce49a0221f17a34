/*
 * Carries one record of customer, owner, source, assignment, follow-up, close and status data as
 * flat fields with getters and setters and no logic. Times are kept as strings exactly as
 * supplied. Counts, levels and status values are primitive int, and score is a double. Because
 * primitives default to zero, a missing value reads as 0 and cannot be told apart from a real
 * zero. The class implements Serializable, and every field is a String or a primitive with none
 * marked transient, so all of them are written by Java serialization.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class BusinessRes implements Serializable {
    /**
     * Primitive int, so it reads 0 when never set. The field of the same name in
     * CreateCustomerDccRes is an Integer and stays null instead.
     */
    private int assignCategory;
    /**
     * Every time value in this class is a String that is never parsed or checked for format, so
     * sorting or comparing times is left to the caller and follows text order, not time order.
     */
    private String assignTime;
    private String closeLostReason;
    private String closeTime;
    private String createTime;
    private String createUser;
    private String createUserName;
    private String customerAccountId;
    private String customerName;
    private String customerPhone;
    private String deptName;
    private String firstAssignTime;
    private String firstFollowUpTime;
    /**
     * The source code and its display name are independent strings; setting one does not look up
     * or change the other.
     */
    private String firstSource;
    private String firstSourceName;
    /**
     * intentionLevel, like the other int fields below, is stored and returned unchanged, with no
     * range check, so negative or out-of-range numbers are kept as given.
     */
    private int intentionLevel;
    private String issueStoreTime;
    private String lastFollowUpContent;
    private int lastFollowUpStatus;
    private String lastFollowUpTime;
    /**
     * The follow-up user and user name are separate strings that nothing keeps in step, just like
     * owner and ownerName further down.
     */
    private String lastFollowUpUser;
    private String lastFollowUpUserName;
    private String leadsCode;
    private int lockRate;
    private String opptyCode;
    /**
     * The status number here and opptyStatusName below are set separately, so updating one leaves
     * the other unchanged.
     */
    private int opptyStatus;
    private int opptyStatusCategory;
    private String opptyStatusName;
    private String owner;
    private int ownerDeptId;
    private String ownerName;
    /**
     * The city and province codes and names are four independent strings; giving a code does not
     * fill in the matching name.
     */
    private String phoneCityCode;
    private String phoneCityName;
    private String phoneProvinceCode;
    private String phoneProvinceName;
    private int priority;
    /**
     * A double that reads 0.0 when unset; exact equality checks on computed scores are subject to
     * floating-point rounding.
     */
    private double score;

    /**
     * Behaves like every other field: null until set, and returned as stored.
     */
    private String tagName;


    public int getAssignCategory() {
        return assignCategory;
    }

    public void setAssignCategory(int assignCategory) {
        this.assignCategory = assignCategory;
    }

    public String getAssignTime() {
        return assignTime;
    }

    public void setAssignTime(String assignTime) {
        this.assignTime = assignTime;
    }

    public String getCloseLostReason() {
        return closeLostReason;
    }

    public void setCloseLostReason(String closeLostReason) {
        this.closeLostReason = closeLostReason;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    /**
     * getDeptName and setDeptName sit on either side of the customerPhone accessors; method order
     * has no effect on behavior.
     */
    public String getDeptName() {
        return deptName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getFirstAssignTime() {
        return firstAssignTime;
    }

    public void setFirstAssignTime(String firstAssignTime) {
        this.firstAssignTime = firstAssignTime;
    }

    public String getFirstFollowUpTime() {
        return firstFollowUpTime;
    }

    public void setFirstFollowUpTime(String firstFollowUpTime) {
        this.firstFollowUpTime = firstFollowUpTime;
    }

    public String getFirstSource() {
        return firstSource;
    }

    public void setFirstSource(String firstSource) {
        this.firstSource = firstSource;
    }

    public String getFirstSourceName() {
        return firstSourceName;
    }

    public void setFirstSourceName(String firstSourceName) {
        this.firstSourceName = firstSourceName;
    }

    public int getIntentionLevel() {
        return intentionLevel;
    }

    public void setIntentionLevel(int intentionLevel) {
        this.intentionLevel = intentionLevel;
    }

    public String getIssueStoreTime() {
        return issueStoreTime;
    }

    public void setIssueStoreTime(String issueStoreTime) {
        this.issueStoreTime = issueStoreTime;
    }

    public String getLastFollowUpContent() {
        return lastFollowUpContent;
    }

    public void setLastFollowUpContent(String lastFollowUpContent) {
        this.lastFollowUpContent = lastFollowUpContent;
    }

    public int getLastFollowUpStatus() {
        return lastFollowUpStatus;
    }

    public void setLastFollowUpStatus(int lastFollowUpStatus) {
        this.lastFollowUpStatus = lastFollowUpStatus;
    }

    public String getLastFollowUpTime() {
        return lastFollowUpTime;
    }

    public void setLastFollowUpTime(String lastFollowUpTime) {
        this.lastFollowUpTime = lastFollowUpTime;
    }

    public String getLastFollowUpUser() {
        return lastFollowUpUser;
    }

    public void setLastFollowUpUser(String lastFollowUpUser) {
        this.lastFollowUpUser = lastFollowUpUser;
    }

    public String getLastFollowUpUserName() {
        return lastFollowUpUserName;
    }

    public void setLastFollowUpUserName(String lastFollowUpUserName) {
        this.lastFollowUpUserName = lastFollowUpUserName;
    }

    public String getLeadsCode() {
        return leadsCode;
    }

    public void setLeadsCode(String leadsCode) {
        this.leadsCode = leadsCode;
    }

    public int getLockRate() {
        return lockRate;
    }

    /**
     * Any int is accepted, including negatives or values above 100; no range is enforced here.
     */
    public void setLockRate(int lockRate) {
        this.lockRate = lockRate;
    }

    public String getOpptyCode() {
        return opptyCode;
    }

    public void setOpptyCode(String opptyCode) {
        this.opptyCode = opptyCode;
    }

    public int getOpptyStatus() {
        return opptyStatus;
    }

    public void setOpptyStatus(int opptyStatus) {
        this.opptyStatus = opptyStatus;
    }

    public String getOpptyStatusName() {
        return opptyStatusName;
    }

    public void setOpptyStatusName(String opptyStatusName) {
        this.opptyStatusName = opptyStatusName;
    }

    public int getOpptyStatusCategory() {
        return opptyStatusCategory;
    }

    public void setOpptyStatusCategory(int opptyStatusCategory) {
        this.opptyStatusCategory = opptyStatusCategory;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getOwnerDeptId() {
        return ownerDeptId;
    }

    public void setOwnerDeptId(int ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPhoneCityCode() {
        return phoneCityCode;
    }

    public void setPhoneCityCode(String phoneCityCode) {
        this.phoneCityCode = phoneCityCode;
    }

    public String getPhoneCityName() {
        return phoneCityName;
    }

    public void setPhoneCityName(String phoneCityName) {
        this.phoneCityName = phoneCityName;
    }

    public String getPhoneProvinceCode() {
        return phoneProvinceCode;
    }

    public void setPhoneProvinceCode(String phoneProvinceCode) {
        this.phoneProvinceCode = phoneProvinceCode;
    }

    public String getPhoneProvinceName() {
        return phoneProvinceName;
    }

    public void setPhoneProvinceName(String phoneProvinceName) {
        this.phoneProvinceName = phoneProvinceName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Returns the raw double with no rounding or scaling.
     */
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getTagName() {
        return tagName;
    }

    /**
     * Stores the reference as given; null is accepted and later returned by getTagName.
     */
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
