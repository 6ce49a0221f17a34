/*
 * Holds one record that shares many field names with BusinessRes but uses different types: Integer
 * for numbers, Long for three times, Object for the other times and several text values, plus an
 * extra effective field. Wrapper types let absent values stay null instead of falling to zero. No
 * conversion to or from BusinessRes is given, and the class has only getters and setters. Unlike
 * BusinessRes, it does not implement Serializable.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

public class CreateCustomerDccRes {
    private String opptyCode;
    private String customerAccountId;
    private String leadsCode;
    private String firstSource;
    private String firstSourceName;
    private String owner;
    private String ownerName;
    /**
     * An Integer that reads null when never set, so unboxing it into an int without a null check
     * throws NullPointerException.
     */
    private Integer ownerDeptId;
    /**
     * Typed Object, although the same name is a String in BusinessRes, so check the runtime type
     * before casting or a ClassCastException follows.
     */
    private Object deptName;
    private Integer opptyStatusCategory;
    private Integer opptyStatus;
    private Integer priority;
    /**
     * firstAssignTime, assignTime and createTime are Long, while the other times here are Object,
     * so only these three can be used as numbers without a cast. None of them holds the String
     * form that BusinessRes uses.
     */
    private Long firstAssignTime;
    private Long assignTime;
    private Integer assignCategory;
    /**
     * From here through closeLostReason, every field except intentionLevel is Object. Their
     * setters accept any value, such as a String or a number, and their getters return it
     * untouched.
     */
    private Object issueStoreTime;
    private Object firstFollowUpTime;
    private Object lastFollowUpTime;
    private Object lastFollowUpContent;
    private Object lastFollowUpUser;
    private Object lastFollowUpUserName;
    /**
     * Object here but int in BusinessRes, so copying it across needs a type check, a conversion
     * and handling of null before any unboxing.
     */
    private Object lastFollowUpStatus;
    /**
     * intentionLevel is an Integer and not Object, so unlike its neighbours it reads back without
     * a cast, though it can still be null.
     */
    private Integer intentionLevel;
    private Object closeTime;
    private Object closeLostReason;
    private Long createTime;
    private String createUser;
    private String createUserName;
    /**
     * Has no counterpart in BusinessRes; the shown code gives its values no meaning, and it stays
     * null until set.
     */
    private Integer effective;

    public String getOpptyCode() {
        return opptyCode;
    }

    public void setOpptyCode(String opptyCode) {
        this.opptyCode = opptyCode;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public String getLeadsCode() {
        return leadsCode;
    }

    public void setLeadsCode(String leadsCode) {
        this.leadsCode = leadsCode;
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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Integer getOwnerDeptId() {
        return ownerDeptId;
    }

    public void setOwnerDeptId(Integer ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    /**
     * Returns the stored Object as is, so calling toString on it throws NullPointerException when
     * nothing was set.
     */
    public Object getDeptName() {
        return deptName;
    }

    public void setDeptName(Object deptName) {
        this.deptName = deptName;
    }

    public Integer getOpptyStatusCategory() {
        return opptyStatusCategory;
    }

    public void setOpptyStatusCategory(Integer opptyStatusCategory) {
        this.opptyStatusCategory = opptyStatusCategory;
    }

    public Integer getOpptyStatus() {
        return opptyStatus;
    }

    public void setOpptyStatus(Integer opptyStatus) {
        this.opptyStatus = opptyStatus;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Long getFirstAssignTime() {
        return firstAssignTime;
    }

    public void setFirstAssignTime(Long firstAssignTime) {
        this.firstAssignTime = firstAssignTime;
    }

    public Long getAssignTime() {
        return assignTime;
    }

    public void setAssignTime(Long assignTime) {
        this.assignTime = assignTime;
    }

    public Integer getAssignCategory() {
        return assignCategory;
    }

    public void setAssignCategory(Integer assignCategory) {
        this.assignCategory = assignCategory;
    }

    public Object getIssueStoreTime() {
        return issueStoreTime;
    }

    public void setIssueStoreTime(Object issueStoreTime) {
        this.issueStoreTime = issueStoreTime;
    }

    public Object getFirstFollowUpTime() {
        return firstFollowUpTime;
    }

    public void setFirstFollowUpTime(Object firstFollowUpTime) {
        this.firstFollowUpTime = firstFollowUpTime;
    }

    public Object getLastFollowUpTime() {
        return lastFollowUpTime;
    }

    public void setLastFollowUpTime(Object lastFollowUpTime) {
        this.lastFollowUpTime = lastFollowUpTime;
    }

    public Object getLastFollowUpContent() {
        return lastFollowUpContent;
    }

    public void setLastFollowUpContent(Object lastFollowUpContent) {
        this.lastFollowUpContent = lastFollowUpContent;
    }

    public Object getLastFollowUpUser() {
        return lastFollowUpUser;
    }

    public void setLastFollowUpUser(Object lastFollowUpUser) {
        this.lastFollowUpUser = lastFollowUpUser;
    }

    public Object getLastFollowUpUserName() {
        return lastFollowUpUserName;
    }

    public void setLastFollowUpUserName(Object lastFollowUpUserName) {
        this.lastFollowUpUserName = lastFollowUpUserName;
    }

    /**
     * The value comes back as whatever type was stored; a caller expecting a number must check it
     * with instanceof first.
     */
    public Object getLastFollowUpStatus() {
        return lastFollowUpStatus;
    }

    public void setLastFollowUpStatus(Object lastFollowUpStatus) {
        this.lastFollowUpStatus = lastFollowUpStatus;
    }

    public Integer getIntentionLevel() {
        return intentionLevel;
    }

    public void setIntentionLevel(Integer intentionLevel) {
        this.intentionLevel = intentionLevel;
    }

    public Object getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(Object closeTime) {
        this.closeTime = closeTime;
    }

    public Object getCloseLostReason() {
        return closeLostReason;
    }

    public void setCloseLostReason(Object closeLostReason) {
        this.closeLostReason = closeLostReason;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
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

    public Integer getEffective() {
        return effective;
    }

    /**
     * Accepts null, which replaces any earlier value.
     */
    public void setEffective(Integer effective) {
        this.effective = effective;
    }
}
