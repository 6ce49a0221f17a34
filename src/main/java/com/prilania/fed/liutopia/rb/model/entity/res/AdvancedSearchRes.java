/*
 * Holds one result row of the advanced customer search as nine strings: identity, phone, owner and
 * department, follow-up content and two follow-up times, and a tag name. Each field is set and
 * read on its own, and nothing here formats, parses or cross-checks them.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class AdvancedSearchRes implements Serializable {
    private String customerAccountId;
    private String customerName;
    /**
     * Held exactly as set, with no formatting or masking applied.
     */
    private String phone;
    private String ownerName;
    private String deptName;
    private String followContent;
    /**
     * followTime and lastFollowUpTime are separate strings, and nothing in this class relates one
     * to the other or parses either.
     */
    private String followTime;
    private String lastFollowUpTime;
    /**
     * A single String rather than a list like the label lists of other response classes, stored as
     * received.
     */
    private String tagName;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getFollowContent() {
        return followContent;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getLastFollowUpTime() {
        return lastFollowUpTime;
    }

    public void setLastFollowUpTime(String lastFollowUpTime) {
        this.lastFollowUpTime = lastFollowUpTime;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
